// Stands for RoundedCornerShape(radius.dp) (foundation).
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class CornerRadius {
    private CornerRadius() {}

    public static Shape of(float radius) {
        return ValueClassCalls.roundedCorners(radius);
    }
}
