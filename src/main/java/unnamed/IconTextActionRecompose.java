/*
 * Stores the arguments and masks of one IconTextAction call. When Compose invokes it with a
 * composer and a force value, it forwards everything to invokeIconTextActionRecompose and returns
 * that result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import dev.dsh.miuixbrowser.UiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs UiKt.IconTextAction (kind 3) with the caller's arguments and masks. */
public final class IconTextActionRecompose implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ImageVector icon;
    public String label;
    public Modifier modifier;
    public boolean active;
    public Function0 onClick;
    /**
     * The changed and defaults masks are handed over as stored; only the force value comes fresh
     * from each invocation.
     */
    public int changed;
    public int defaults;

    public IconTextActionRecompose(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return UiKt.invokeIconTextActionRecompose(icon, label, modifier, active, onClick, changed, defaults, composer, force);
    }
}
