// Stands for Modifier.size(Dp) (foundation-layout).
package unnamed;

import androidx.compose.ui.Modifier;

public final class ComposeStringCallbackHelper {
    private ComposeStringCallbackHelper() {}

    public static Modifier sizeOf(Modifier modifier, float size) {
        return ValueClassCalls.size(modifier, size);
    }
}
