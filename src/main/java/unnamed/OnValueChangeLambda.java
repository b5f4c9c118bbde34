/*
 * A backdrop-effects block with no captured state. Each invocation casts its argument to
 * BackdropEffectScope and returns the result of invokeOutlineDrawer for it.
 */
package unnamed;

import com.kyant.backdrop.BackdropEffectScope;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;

/** The glass surface's backdrop effects (kind 12). */
public final class OnValueChangeLambda implements OnValueChange {
    public final byte kind;

    public OnValueChangeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        return LiquidGlassKitKt.invokeOutlineDrawer((BackdropEffectScope) scope);
    }
}
