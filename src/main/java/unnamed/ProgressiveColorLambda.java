/*
 * A backdrop-effects block for the progressive top bar. It holds five float settings and, on each
 * invocation, passes them with the scope to BlurEffectsKt.drawProgressiveTopBar.
 */
package unnamed;

import com.kyant.backdrop.BackdropEffectScope;
import dev.dsh.miuixbrowser.BlurEffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The effects of progressiveTopBar. */
public final class ProgressiveColorLambda implements Function1<BackdropEffectScope, Unit> {
    public float intensity;
    public float maskAlpha;
    public float startY;
    public float endY;
    public float alpha;

    @Override
    public final Unit invoke(BackdropEffectScope scope) {
        return BlurEffectsKt.drawProgressiveTopBar(intensity, maskAlpha, startY, endY, alpha, scope);
    }
}
