// Stands for RoundedCornerShape(radius.dp) (foundation).
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class CornerRadius {
    private CornerRadius() {}

    public static Shape of(float radius) {
        return ValueClassCalls.roundedCorners(radius);
    }

    /** A capsule: corners of half the height (foundation's RoundedCornerShape(50%)). */
    public static final Shape Default = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(50);
}
