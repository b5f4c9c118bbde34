// Stands for Modifier.size(Dp) (foundation-layout).
package unnamed;

import androidx.compose.ui.Modifier;

public final class SizeModifiers {
    private SizeModifiers() {}

    public static Modifier size(Modifier modifier, float size) {
        return ValueClassCalls.size(modifier, size);
    }

    /** Modifier.size(Dp) for a square of [size] dp. */
    public static Modifier sizeSquare(Modifier modifier, float size) {
        return ValueClassCalls.size(modifier, size);
    }

    public static Modifier sized(Modifier modifier, float size) {
        return ValueClassCalls.size(modifier, size);
    }

    /** Modifier.height(Dp). */
    public static Modifier sizeHeight(Modifier modifier, float height) {
        return ValueClassCalls.height(modifier, height);
    }
}
