// Stands for the miuix stand-in's MiuixTheme(controller, textStyles, content) (stubs/top/yukonga/miuix/kmp/theme); getIcon the Downloads
// page's retry icon (material-icons Rounded.Refresh).
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.theme.MiuixThemeKt;
import top.yukonga.miuix.kmp.theme.TextStyles;
import top.yukonga.miuix.kmp.theme.ThemeController;

public final class BottomSheetHost {
    private BottomSheetHost() {
    }

    /** The Downloads page's retry icon (material-icons Rounded.Refresh). */
    public static androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        return androidx.compose.material.icons.rounded.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public static void applyTheme(ThemeController controller, TextStyles textStyles, Object content, Composer composer, int changed) {
        MiuixThemeKt.MiuixTheme(controller, textStyles, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }
}
