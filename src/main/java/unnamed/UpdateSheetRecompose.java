/*
 * Stores one UpdateSheet call's visibility, release, sheet state, three callbacks and change mask.
 * It replays them through UpdateCheckerKt.invokeUpdateSheetRecompose with the composer and the
 * integer it receives, and returns that helper's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.AppRelease;
import dev.dsh.miuixbrowser.UpdateCheckerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs UpdateCheckerKt.UpdateSheet (kind 2) with the caller's arguments and mask. */
public final class UpdateSheetRecompose implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public boolean visible;
    public AppRelease release;
    public ef sheetState;
    public Function0 onDismiss;
    public Function1 onIgnore;
    public Function1 onUpdate;
    /**
     * Forwarded as stored, separately from the integer invoke receives.
     */
    public int changed;

    public UpdateSheetRecompose(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return UpdateCheckerKt.invokeUpdateSheetRecompose(visible, release, sheetState, onDismiss, onIgnore, onUpdate, changed, composer, force);
    }
}
