package unnamed;

import androidx.compose.runtime.MutableState;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The fingerprint page's state actions: 11 cancel, 12 hide the host dialog, 13 dismiss the confirm dialog, 14 show the host dialog. */
public final class StateActionLambda implements Function0<Unit> {
    public final byte kind;
    public MutableState state;

    public StateActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 11: return FingerprintScreenKt.cancelProtection(state);
            case 12: return FingerprintScreenKt.dismissHostDialog(state);
            case 13: return FingerprintScreenKt.dismissProtectionDialog(state);
            case 14: return FingerprintScreenKt.showHostDialog(state);
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
