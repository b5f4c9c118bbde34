// Stands for the glass top bar's theme reads: whether the miuix colour scheme (LocalColors) is dark
// by its background's luminance, and SolidColor (ui-graphics). src/main/java/unnamed/ThemeUtils.java is a
// copy of foundation-layout's Box internals and stays out of the build.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import top.yukonga.miuix.kmp.theme.Colors;

public final class ThemeUtils {
    private ThemeUtils() {}

    public static boolean isDarkTheme(Composer composer) {
        return ValueClassCalls.colorLuminance(ColorScheme.background((Colors) composer.consume(ColorSchemeLocal.CURRENT))) < 0.5F;
    }

    public static Brush solidBrush(long color) {
        return ValueClassCalls.solidBrush(color);
    }

    /** Stands for Box's measure policy (foundation-layout's maybeCachedBoxMeasurePolicy). */
    public static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Stands for Box(modifier) (foundation-layout): an empty box. */
    public static void restartableContent(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }
}
