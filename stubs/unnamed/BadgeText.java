// Stands for miuix's Icon (top.yukonga.miuix.kmp.basic), whose JVM name is mangled. Bit 2 of defaults
// leaves the modifier empty, bit 3 the tint unspecified.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class BadgeText {
    private BadgeText() {}

    /** The same Icon under the name the Library page's singletons call. */
    public static void IconTextButton(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        MiuixCalls.icon(imageVector, contentDescription, (defaults & 4) != 0 ? Modifier.Companion : modifier,
                (defaults & 8) != 0 ? ValueClassCalls.colorUnspecified() : tint, composer, 0);
    }
}
