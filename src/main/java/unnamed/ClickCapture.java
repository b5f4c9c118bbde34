/*
 * Serves as the click action of two glass buttons. invoke switches on kind and passes the stored
 * haptic and onClick to the GlassKitKt function for that button.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Clicks with haptic feedback first: kind 5 for HapticGlassIconButton, kind 6 for GlassBackButton. */
public final class ClickCapture implements Function0<Unit> {
    public final byte kind;
    public HapticFeedback haptic;
    public Function0<Unit> onClick;
    public float barHeightPx;

    public ClickCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 5: return GlassKitKt.hapticIconButtonContent$lambda$1(haptic, onClick);
            case 6: return GlassKitKt.glassBackButtonContent$lambda$0(haptic, onClick);
            // Only kinds 5 and 6 are handled; any other kind throws IllegalStateException when
            // invoked.
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
