// Stands for androidx.compose.ui.graphics.SolidColor (ui-graphics): a brush of one colour.
package unnamed;

import androidx.compose.ui.graphics.Brush;

public final class BrushFactory {
    private BrushFactory() {}

    public static Brush solid(long color) {
        return ValueClassCalls.solidBrush(color);
    }
}
