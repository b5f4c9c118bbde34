// Stands for miuix's SmallTitle (stand-in) and compose-runtime's updateChangedFlags.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import top.yukonga.miuix.kmp.basic.TextKt;

public final class SectionKit {
    private SectionKit() {}

    public static void sectionTitle(String text, Composer composer, int changed) {
        TextKt.SmallTitle(text, composer, changed & 0xe);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
