// Stands for Modifier.size(Dp) (foundation-layout).
package unnamed;

import androidx.compose.ui.Modifier;

public final class SizeModifiers {
    private SizeModifiers() {}

    public static Modifier size(Modifier modifier, float size) {
        return ValueClassCalls.size(modifier, size);
    }
}
