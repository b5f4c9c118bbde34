// Stands for foundation-layout's fillMaxSize, fillMaxWidth and height (Dp parameter, mangled).
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class SizeKit {
    private SizeKit() {}

    public static final Modifier fillMaxSize = FpCalls.fillMaxSizeDefault();

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier height(Modifier modifier, float height) {
        return ValueClassCalls.height(modifier, height);
    }
}
