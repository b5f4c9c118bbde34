/*
 * Draws the update button's row content for one release. Each call passes the stored AppRelease,
 * the row scope, the composer and the mask to UpdateCheckerKt.invokeUpdateButtonLabel and returns
 * its result. The kind byte is only stored.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.AppRelease;
import dev.dsh.miuixbrowser.UpdateCheckerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The update button's label (kind 11) for release. */
public final class UpdateButtonLabel implements Function3<RowScope, Composer, Integer, Unit> {
    public final byte kind;
    public AppRelease release;

    public UpdateButtonLabel(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        return UpdateCheckerKt.invokeUpdateButtonLabel(release, scope, composer, changed);
    }
}
