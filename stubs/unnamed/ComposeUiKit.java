// Stands for ui's materializeModifier, the backdrop stand-in's rememberLayerBackdrop and miuix's
// SuperArrow (stand-in).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.kyant.backdrop.backdrops.LayerBackdropKt;
import kotlin.jvm.functions.Function0;

public final class ComposeUiKit {
    private ComposeUiKit() {}

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * Ignores onDraw and defaults: the layer always keeps its default drawing, whatever onDraw is
     * passed.
     */
    public static LayerBackdrop rememberBackdropLayer(Object onDraw, Composer composer, int defaults) {
        return LayerBackdropKt.rememberLayerBackdrop(composer, 0);
    }

    public static void arrowPreference(String title, String summary, Function0 onClick, Composer composer, int changed) {
        FpCalls.arrowRow(title, summary, onClick, composer, 0);
    }
}
