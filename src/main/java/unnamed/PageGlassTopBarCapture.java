/*
 * Keeps every argument of one PageGlassTopBar call, including its three slot lambdas and both
 * masks, so that Compose can re-run the bar. Invoking it forwards them, the composer and the force
 * value to updatePageGlassTopBar.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/** Restart of GlassKitKt.PageGlassTopBar. */
public final class PageGlassTopBarCapture implements Function2<Composer, Integer, Unit> {
    public String title;
    public Backdrop searchState;
    public boolean searchActive;
    public ScrollBehavior topBarSettings;
    public Function0<Unit> onBack;
    public Function3 placeholder;
    public Function2 spacer;
    public Function2 trailing;
    public int changed;
    public int defaults;

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // Only the composer and force come from the invocation; every other argument is whatever
        // was last assigned to its field.
        return GlassKitKt.updatePageGlassTopBar(title, searchState, searchActive, topBarSettings, onBack, placeholder, spacer, trailing, changed, defaults, composer, force);
    }
}
