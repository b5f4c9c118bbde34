// Stands for Spacer (foundation-layout) and miuix's Button (stand-in) as the fingerprint page calls them:
// a set default bit leaves enabled on; ButtonVariant.Primary takes the primary colours.
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class BasicWidgets {
    private BasicWidgets() {}

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, ButtonVariant variant, float cornerRadius,
            float minWidth, Object minHeight, long color, Object insideMargin, Function3 content, Composer composer, int changed,
            int defaults) {
        UiCalls.button(onClick, modifier == null ? Modifier.Companion : modifier, (defaults & 4) != 0 || enabled,
                variant == ButtonVariant.Primary, content, composer, 0);
    }
}
