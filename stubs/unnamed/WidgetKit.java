// Stands for miuix's MiuixScrollBehavior and Text (stand-ins) as the fingerprint page calls them: a
// colour or font size of 0 takes the style's.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import top.yukonga.miuix.kmp.basic.ScaffoldKt;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

public final class WidgetKit {
    private WidgetKit() {}

    public static ScrollBehavior rememberScrollBehavior(Composer composer) {
        return ScaffoldKt.MiuixScrollBehavior(composer, 0);
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        FpCalls.weightedText(text, modifier == null ? Modifier.Companion : modifier, color, fontSize, fontWeight, style,
                composer, 0);
    }
}
