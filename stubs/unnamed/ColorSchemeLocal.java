// Stands for miuix's LocalColors (top.yukonga.miuix.kmp.theme).
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import top.yukonga.miuix.kmp.theme.Colors;
import top.yukonga.miuix.kmp.theme.ColorsKt;

public final class ColorSchemeLocal {
    private ColorSchemeLocal() {}

    public static final ProvidableCompositionLocal<Colors> CURRENT = ColorsKt.getLocalColors();
    public static final ProvidableCompositionLocal<Colors> LOCAL = CURRENT;
}
