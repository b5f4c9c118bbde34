// Stands for the effects of Kyant's backdrop (com.kyant.backdrop.effects: noise, blur, brush overlay,
// progressive blur) as the blur kit calls them. The progressive blur's stops are not drawn by the
// plain stand-in: it asks for the full blur.
package unnamed

import androidx.compose.ui.graphics.Brush
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.brushOverlay
import com.kyant.backdrop.effects.noise
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy

object BackdropEffects {
    @JvmStatic fun vibrancy(scope: BackdropEffectScope) = scope.vibrancy()

    @JvmStatic fun lens(scope: BackdropEffectScope, refractionHeight: Float, refractionAmount: Float) = scope.lens(refractionHeight, refractionAmount)

    @JvmStatic fun noise(scope: BackdropEffectScope, amount: Float) = scope.noise(amount)

    @JvmStatic fun blur(radiusX: Float, radiusY: Float, scope: BackdropEffectScope) = scope.blur(radiusX, radiusY)

    @JvmStatic fun brushOverlay(scope: BackdropEffectScope, brush: Brush) = scope.brushOverlay(brush)

    @JvmStatic fun progressiveBlur(scope: BackdropEffectScope, radiusX: Float, radiusY: Float, stops: ColorStop) = scope.blur(radiusX, radiusY)
}

/** Where a progressive blur starts, ends and how strong it is at its start. */
class ColorStop(@JvmField val start: Float, @JvmField val end: Float, @JvmField val middle: Float)
