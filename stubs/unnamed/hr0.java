// Stands for Modifier.clickable (foundation): A's mask 15 leaves enabled, label, role and indication at
// their defaults.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class hr0 {
    private hr0() {}

    public static Modifier A(Modifier modifier, boolean enabled, Object label, Object role, Object indication, Function0 onClick, int defaults) {
        return ClickableCalls.clickable(modifier, null, null, (defaults & 1) != 0 || enabled, null, onClick);
    }
}
