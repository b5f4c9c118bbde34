// Stands for androidx.core.view.WindowCompat (core): g = getInsetsController;
// c = miuix's Text (stand-in).
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class ga2 {
    private ga2() {}

    public static ej2 g(Window window, View view) { return new ej2(WindowCompat.getInsetsController(window, view), window); }

    /**
     * Stands for miuix's Text (stand-in) as the decompiled Java calls it: a colour of 0 (left out) takes
     * the style's, a font size of 0 the style's, maxLines 0 no limit; a null style the theme's main one.
     */
    public static void c(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing, Object fontWeight, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, androidx.compose.ui.text.TextStyle style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        UiCalls.text(text, modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, color == 0L ? ValueClassCalls.colorUnspecified() : color, fontSize,
                maxLines <= 0 ? Integer.MAX_VALUE : maxLines, style, composer, 0);
    }
}
