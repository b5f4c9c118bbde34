// Stands for the miuix stand-in's lightColorScheme() (stubs/top/yukonga/miuix/kmp/theme).
package unnamed;

import top.yukonga.miuix.kmp.theme.Colors;
import top.yukonga.miuix.kmp.theme.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ColorSchemeLocal {
    private ColorSchemeLocal() {
    }

    public static Colors defaultColors() {
        return ColorsKt.lightColorScheme();
    }


    public static final ProvidableCompositionLocal<Colors> CURRENT = ColorsKt.getLocalColors();
    public static final ProvidableCompositionLocal<Colors> LOCAL = CURRENT;
}
