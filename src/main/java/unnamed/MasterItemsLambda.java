/*
 * A content block for a ColumnScope that keeps the master switch value and the pending-protection
 * state. Each invocation hands them, with the scope, composer and changed mask, to
 * FingerprintScreenKt.masterCardContent.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The fingerprint page's protection card (kind 1): FingerprintScreenKt.masterCardContent. */
public final class MasterItemsLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final byte kind;
    /**
     * This is a plain boolean, so it is a snapshot of the value when it was assigned, unlike the
     * shared pendingProtection state.
     */
    public boolean masterEnabled;
    public MutableState pendingProtection;

    public MasterItemsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        return FingerprintScreenKt.masterCardContent(masterEnabled, pendingProtection, scope, composer, changed);
    }
}
