// Stands for miuix's SuperSwitch (stand-in) as the fingerprint page calls it: a set default bit 4
// leaves it enabled.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class SwitchKit {
    private SwitchKit() {}

    public static void switchPreference(boolean checked, Function1 onCheckedChange, String title, String summary,
            boolean enabled, Composer composer, int changed, int changed1, int defaults) {
        FpCalls.switchRow(checked, onCheckedChange, title, summary, (defaults & 16) != 0 || enabled, composer, 0);
    }
}
