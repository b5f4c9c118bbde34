/*
 * Composes an update sheet's body by handing the stored release and its two callbacks, with the
 * composer and mask, to UpdateCheckerKt.invokeUpdateSheetBody.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.AppRelease;
import dev.dsh.miuixbrowser.UpdateCheckerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The update sheet's body (kind 13) for release, with its onIgnore and onUpdate. */
public final class UpdateSheetBody implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Function1 onUpdate;
    public AppRelease release;
    public Function1 onIgnore;

    public UpdateSheetBody(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The call order is release, onIgnore, onUpdate, which differs from the field order, so
        // swapping these two callbacks would wire each button to the other action.
        return UpdateCheckerKt.invokeUpdateSheetBody(release, onIgnore, onUpdate, composer, changed);
    }
}
