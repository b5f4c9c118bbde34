package unnamed;

import com.kyant.backdrop.Backdrop;

/** The drawing inputs of one glass button. */
public final class RenderHolder {
    public Backdrop searchState;
    public ShapeSpec shape;
    public ColorSpec colors;
    public ColorSpec disabledColors;
    public BorderSpec border;
    public long color;
}
