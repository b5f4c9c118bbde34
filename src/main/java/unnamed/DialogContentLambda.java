/*
 * Holds a selection and a pending-protection state. On invoke it draws the dialog body by passing
 * them, with the composer and changed flags, to FingerprintScreenKt.confirmDialogContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The fingerprint confirm dialog's body (kind 12): FingerprintScreenKt.confirmDialogContent. */
public final class DialogContentLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Integer selection;
    public MutableState pendingProtection;

    public DialogContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return FingerprintScreenKt.confirmDialogContent(selection, pendingProtection, composer, changed);
    }
}
