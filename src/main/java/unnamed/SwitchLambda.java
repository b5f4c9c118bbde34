/*
 * Routes a switch's new checked value, together with the shared state, to one of five
 * FingerprintScreenKt toggles chosen by kind, and returns what that toggle returns.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The fingerprint page's switch callbacks: 23 master, 24 Canvas, 25 WebGL, 26 Audio, 27 Fonts. */
public final class SwitchLambda implements Function1<Boolean, Unit> {
    /**
     * Fixed at construction; a value outside 23..27 makes every invoke throw IllegalStateException
     * naming it.
     */
    public final byte kind;
    /**
     * Handed unchanged to whichever toggle runs.
     */
    public MutableState state;

    public SwitchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean checked) {
        switch (kind) {
            case 23: return FingerprintScreenKt.toggleMaster(state, checked);
            case 24: return FingerprintScreenKt.toggleCanvas(state, checked);
            case 25: return FingerprintScreenKt.toggleWebgl(state, checked);
            case 26: return FingerprintScreenKt.toggleAudio(state, checked);
            case 27: return FingerprintScreenKt.toggleFonts(state, checked);
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
