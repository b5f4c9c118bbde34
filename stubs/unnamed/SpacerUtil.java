// Stands for miuix's Button (top.yukonga.miuix.kmp.basic) with colours by role. Bit 2 of defaults
// leaves it enabled; the sizes and margins are the button's own.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import dev.dsh.miuixbrowser.LiquidRole;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SpacerUtil {
    private SpacerUtil() {}

    public static void textButton(Function0<Unit> onClick, Modifier modifier, boolean enabled, ColorRole role, float cornerRadius, float minWidth, Object minHeight, long color, Object insideMargin, Function3 content, Composer composer, int changed, int defaults) {
        MiuixCalls.roleButton(onClick, (defaults & 2) != 0 ? Modifier.Companion : modifier, (defaults & 4) != 0 || enabled,
                LiquidRole.valueOf(role.name()), content, composer, 0);
    }
}
