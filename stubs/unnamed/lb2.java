// Stands for the miuix theme's colour-scheme mode local (top.yukonga.miuix.kmp.theme, stand-in).
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import top.yukonga.miuix.kmp.theme.ColorSchemeMode;
import top.yukonga.miuix.kmp.theme.MiuixThemeKt;

public final class lb2 {
    private lb2() {}

    public static final ProvidableCompositionLocal<ColorSchemeMode> a = MiuixThemeKt.getLocalColorSchemeMode();
}
