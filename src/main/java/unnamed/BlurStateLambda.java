/*
 * Supplies the effect block of a backdrop: each run forwards the stored intensity and maskAlpha
 * with the effect scope to BlurEffectsKt.drawTextureBlurBar and returns its result.
 */
package unnamed;

import com.kyant.backdrop.BackdropEffectScope;
import dev.dsh.miuixbrowser.BlurEffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The effects of textureBlurBar. */
public final class BlurStateLambda implements Function1<BackdropEffectScope, Unit> {
    public float intensity;
    public float maskAlpha;

    @Override
    public final Unit invoke(BackdropEffectScope scope) {
        return BlurEffectsKt.drawTextureBlurBar(intensity, maskAlpha, scope);
    }
}
