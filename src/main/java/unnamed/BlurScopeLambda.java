/*
 * Acts as the measure block of a layout modifier: each call passes the stored insets and
 * intensity, the scope and the measurable to BlurEffectsKt.layoutTopBlurBand.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import dev.dsh.miuixbrowser.BlurEffectsKt;
import kotlin.jvm.functions.Function3;

/** The layout of the top blur band, from the top insets and intensity. */
public final class BlurScopeLambda implements Function3<MeasureScope, Measurable, Object, MeasureResult> {
    public WindowInsets insets;
    public float intensity;

    @Override
    public final MeasureResult invoke(MeasureScope scope, Measurable measurable, Object constraints) {
        // The third argument arrives as a plain Object through Function3 and goes through
        // Constraints.of before it reaches the layout function.
        return BlurEffectsKt.layoutTopBlurBand(insets, intensity, scope, measurable, Constraints.of(constraints));
    }
}
