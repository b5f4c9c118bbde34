// Stands for miuix's SuperDropdown (stand-in) as the fingerprint page calls it.
package unnamed;

import androidx.compose.runtime.Composer;
import com.kyant.backdrop.Backdrop;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DropdownKit {
    private DropdownKit() {}

    public static void dropdownPreference(Function1 onSelectedIndexChange, List items, int selectedIndex, String title,
            Backdrop backdrop, Object modifier, boolean a, boolean b, boolean c, Object d, Object e, Object f, Object g,
            Object h, Object i, Object j, boolean k, Composer composer, int changed, int changed1, int defaults) {
        // Ignores the modifier and the other options, which miuix's SuperDropdown would apply.
        FpCalls.dropdownRow(onSelectedIndexChange, items, selectedIndex, title, backdrop, composer, 0);
    }
}
