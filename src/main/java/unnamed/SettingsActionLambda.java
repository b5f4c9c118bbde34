package unnamed;

import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.jvm.functions.Function1;

/** The fingerprint page's setting actions: 18 exempt a host (returns what AdBlock reports), 19 unexempt a host, 20 set the unprotected-page policy. */
public final class SettingsActionLambda implements Function1<Object, Object> {
    public final byte kind;

    public SettingsActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 18: return FingerprintScreenKt.exemptSite((String) value);
            case 19: return FingerprintScreenKt.unexemptSite((String) value);
            case 20: return FingerprintScreenKt.updateUnprotectedPolicy((Integer) value);
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
