/*
 * Holds the arguments of one AppDialog call so the composition can run it again. invoke passes all
 * nine stored values to GlassKitKt.updateAppDialog in declaration order, then the composer and its
 * own Integer argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of GlassKitKt.AppDialog with the raw masks. */
public final class AppDialogCapture implements Function2<Composer, Integer, Unit> {
    public boolean visible;
    public Function0<Unit> onDismiss;
    public Backdrop searchState;
    public boolean enabled;
    public String title;
    public String message;
    public Function2 content;
    /**
     * Changed and defaults are the caller's stored masks; they travel separately from the Integer
     * argument that invoke receives.
     */
    public int changed;
    public int defaults;

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return GlassKitKt.updateAppDialog(visible, onDismiss, searchState, enabled, title, message, content, changed, defaults, composer, force);
    }
}
