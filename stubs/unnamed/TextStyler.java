// Stands for miuix's Text (top.yukonga.miuix.kmp.basic), whose JVM name is mangled. The glass kit
// passes only the text and a style; every other argument is left at its default.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class TextStyler {
    private TextStyler() {}

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        MiuixCalls.text(text, modifier == null ? Modifier.Companion : modifier, style, composer, 0);
    }
}
