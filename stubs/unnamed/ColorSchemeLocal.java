// Stands for the miuix stand-in's lightColorScheme() (stubs/top/yukonga/miuix/kmp/theme).
package unnamed;

import top.yukonga.miuix.kmp.theme.Colors;
import top.yukonga.miuix.kmp.theme.ColorsKt;

public final class ColorSchemeLocal {
    private ColorSchemeLocal() {
    }

    public static Colors defaultColors() {
        return ColorsKt.lightColorScheme();
    }
}
