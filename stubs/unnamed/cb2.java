// Stands for miuix's LocalTextStyles (top.yukonga.miuix.kmp.theme, stand-in).
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import top.yukonga.miuix.kmp.theme.MiuixThemeKt;
import top.yukonga.miuix.kmp.theme.TextStyles;

public final class cb2 {
    private cb2() {}

    public static final ProvidableCompositionLocal<TextStyles> a = MiuixThemeKt.getLocalTextStyles();
}
