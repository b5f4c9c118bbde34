/*
 * Captures the selection and the pending-protection state so that the confirm action can later
 * call FingerprintScreenKt.confirmProtection with them when it runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The fingerprint confirm dialog's 仍要开启 (kind 23): FingerprintScreenKt.confirmProtection. */
public final class ConfirmLambda implements Function0<Unit> {
    public final byte kind;
    public Integer selection;
    public MutableState pendingProtection;

    public ConfirmLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return FingerprintScreenKt.confirmProtection(selection, pendingProtection);
    }
}
