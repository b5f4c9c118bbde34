// Stands for the miuix stand-in's MiuixTheme(controller, textStyles, content) (stubs/top/yukonga/miuix/kmp/theme).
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

    @SuppressWarnings("unchecked")
    public static void applyTheme(ThemeController controller, TextStyles textStyles, Object content, Composer composer, int changed) {
        MiuixThemeKt.MiuixTheme(controller, textStyles, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }
}
