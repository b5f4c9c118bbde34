/*
 * A restart block for two composables, chosen by kind. A caller need set only the fields its path
 * reads. The top bar path ignores glassEnabled, while the fingerprint path reads only onBack,
 * glassEnabled and the two masks, besides the composer and force.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import dev.dsh.miuixbrowser.GlassPageTopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/**
 * Kind 1 re-runs GlassPageTopBarKt.GlassPageTopBar, kind 0 (the no-argument constructor)
 * FingerprintScreenKt.FingerprintScreen, each with the caller's arguments and masks.
 */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public String title;
    public Backdrop searchState;
    public Function0 onBack;
    public Modifier modifier;
    public boolean isVisible;
    public ScrollBehavior settings;
    public boolean isTrailingVisible;
    public Function3 trailingContent;
    public Function2 content;
    public boolean glassEnabled;
    public int changed;
    public int defaults;

    public RestartLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 does not match the check in invoke, so this constructor always yields the fingerprint
     * path.
     */
    public RestartLambda() {
        this.kind = 0;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // Only a kind of exactly 1 reaches the top bar.
        if (kind == 1) {
            return GlassPageTopBarKt.invokeRestart(title, searchState, onBack, modifier, isVisible, settings,
                    isTrailingVisible, trailingContent, content, changed, defaults, composer, force);
        }
        // This path is reached for kind 0 and for every other kind except 1, because no kind is
        // rejected.
        return FingerprintScreenKt.restartFingerprintScreen(onBack, glassEnabled, changed, defaults, composer, force);
    }
}
