/*
 * Holds the haptics handle and the click callback. When invoked, it hands both to
 * LiquidGlassKitKt.invokePressAction and returns whatever that returns.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;

/** The glass surface's click (kind 7): a haptic tick, then onClick. */
public final class ComposeContentLambda implements ComposeStringCallback {
    public final byte kind;
    public HapticFeedback haptics;
    public ComposeStringCallback onClick;

    public ComposeContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return LiquidGlassKitKt.invokePressAction(haptics, onClick);
    }
}
