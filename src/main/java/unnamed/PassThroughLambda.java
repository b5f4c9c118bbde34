/*
 * A backdrop-effects block that picks its overlay by kind. Invoking it hands the scope to one of
 * two BlurEffectsKt overlay drawers and returns Unit.
 */
package unnamed;

import com.kyant.backdrop.BackdropEffectScope;
import dev.dsh.miuixbrowser.BlurEffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The overlays of the blur modifiers: kind 25 for textureBlurBar, kind 26 for progressiveTopBar. */
public final class PassThroughLambda implements Function1<BackdropEffectScope, Unit> {
    public final byte kind;

    public PassThroughLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(BackdropEffectScope scope) {
        switch (kind) {
            case 25: BlurEffectsKt.drawTextureBlurBarOverlay(scope); break;
            case 26: BlurEffectsKt.drawTopBarOverlay(scope); break;
            // The constructor accepts any byte, so a bad kind fails only here, at first use, with
            // an IllegalStateException naming the kind.
            default: throw new IllegalStateException("kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
