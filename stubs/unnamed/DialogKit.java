// Stands for the glass kit's dialog (GlassKitKt.AppDialog) as the fingerprint page calls it: glass
// while a backdrop is given.
package unnamed;

import androidx.compose.runtime.Composer;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogKit {
    private DialogKit() {}

    public static void dialog(Function0 onDismiss, boolean show, Backdrop backdrop, Object modifier, boolean a, boolean b,
            boolean c, String title, long titleColor, String summary, long summaryColor, float cornerRadius, long color1,
            long color2, Object insets1, Object insets2, long color3, long color4, Function2 content, Composer composer,
            int changed, int changed1, int changed2, int defaults) {
        GlassKitKt.AppDialog(show, onDismiss, backdrop, backdrop != null, title, summary, content, composer, 0, 0);
    }
}
