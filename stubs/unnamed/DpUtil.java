// Stands for Density.toPx(Dp) (ui-unit) and RoundedCornerShape(radius.dp) (foundation).
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;

public final class DpUtil {
    private DpUtil() {}

    public static float toPx(Density density, float dp) {
        return ValueClassCalls.dpToPx(density, dp);
    }

    public static Shape roundedShape(float radius) {
        return ValueClassCalls.roundedCorners(radius);
    }
}
