// Stands for RoundedCornerShape(Dp) (foundation).
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class js1 {
    private js1() {}

    public static Shape a(float radius) { return ValueClassCalls.roundedCorners(radius); }
}
