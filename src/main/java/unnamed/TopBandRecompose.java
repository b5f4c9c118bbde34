/*
 * Keeps one TopProgressiveBlurBand call's arguments with its change and defaults masks. On invoke
 * it replays them through BlurEffectsKt.replayTopProgressiveBlurBand, adding the composer and the
 * incoming integer, and returns that helper's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.BlurEffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of BlurEffectsKt.TopProgressiveBlurBand. */
public final class TopBandRecompose implements Function2<Composer, Integer, Unit> {
    public Backdrop blurState;
    public Function0 content;
    public Modifier modifier;
    public float intensity;
    public long backgroundColor;
    public float maskAlpha;
    /**
     * Both masks are forwarded as stored; this class does not alter them.
     */
    public int changed;
    public int defaults;

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return BlurEffectsKt.replayTopProgressiveBlurBand(blurState, content, modifier, intensity, backgroundColor, maskAlpha, changed, defaults, composer, force);
    }
}
