// Stands for androidx.core.view.WindowCompat (core): edge-to-edge and the insets controller.
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class TextStyler {
    private TextStyler() {
    }

    public static void enableEdgeToEdge(Window window) {
        WindowCompat.enableEdgeToEdge(window);
    }

    public static InsetsController getInsetsController(Window window, View view) {
        return new InsetsController(WindowCompat.getInsetsController(window, view));
    }


    /** miuix's Text with its colour and font size, as the pages' singletons call it (see ga2.c). */
    public static void text$default(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        ga2.c(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * Only text, modifier and style are passed on; colour, font size, weight, spacing, alignment,
     * line height, overflow, wrap and line limits are dropped, unlike miuix's Text, which applies
     * them.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        MiuixCalls.text(text, modifier == null ? Modifier.Companion : modifier, style, composer, 0);
    }
}
