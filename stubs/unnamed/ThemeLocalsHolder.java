// Stands for miuix's LocalColors (stand-in).
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import top.yukonga.miuix.kmp.theme.ColorsKt;

public final class ThemeLocalsHolder {
    private ThemeLocalsHolder() {}

    public static final ProvidableCompositionLocal COLOR_SCHEME = ColorsKt.getLocalColors();
}
