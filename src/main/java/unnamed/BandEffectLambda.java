package unnamed;

import com.kyant.backdrop.BackdropEffectScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The blur band's effects: a progressive blur over the stops, then the fade brush. */
public final class BandEffectLambda implements Function1<BackdropEffectScope, Unit> {
    public float radiusX;
    public float radiusY;
    public ColorStop stops;
    public GradientBrush brush;

    @Override
    public final Unit invoke(BackdropEffectScope scope) {
        BackdropEffects.progressiveBlur(scope, radiusX, radiusY, stops);
        BackdropEffects.brushOverlay(scope, brush);
        return Unit.INSTANCE;
    }
}
