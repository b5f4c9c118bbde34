// Stands for miuix's LocalColors (top.yukonga.miuix.kmp.theme).
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import top.yukonga.miuix.kmp.theme.Colors;
import top.yukonga.miuix.kmp.theme.ColorsKt;

public final class Themes {
    private Themes() {}

    public static final ProvidableCompositionLocal<Colors> LocalColorScheme = ColorsKt.getLocalColors();
}
