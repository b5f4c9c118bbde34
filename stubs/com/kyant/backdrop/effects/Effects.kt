// Stand-in for Kyant's backdrop library (com.kyant.backdrop.effects): the effects set on a
// BackdropEffectScope. Written from the app's callers; colour effects become a colour matrix filter.
package com.kyant.backdrop.effects

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.unit.Dp
import com.kyant.backdrop.BackdropEffectScope

/** Shifts brightness, scales contrast around mid grey and scales saturation. */
fun BackdropEffectScope.colorControls(brightness: Float = 0f, contrast: Float = 1f, saturation: Float = 1f) {
    val values = ColorMatrix().apply { setToSaturation(saturation) }.values.copyOf()
    for (row in 0 until 3) {
        for (column in 0 until 4) values[row * 5 + column] *= contrast
        values[row * 5 + 4] += (brightness + (1f - contrast) * 0.5f) * 255f
    }
    colorFilter = ColorFilter.colorMatrix(ColorMatrix(values))
}

/** Livelier colours: a saturation boost. */
fun BackdropEffectScope.vibrancy() {
    colorControls(saturation = 1.5f)
}

/** Asks for a blur of [radius]; the plain stand-in records it and draws unblurred. */
fun BackdropEffectScope.blur(radius: Dp) {
    blurRadius = radius.toPx()
}

/** Asks for a blur of [radiusX] by [radiusY] pixels; recorded like [blur]. */
fun BackdropEffectScope.blur(radiusX: Float, radiusY: Float) {
    blurRadius = maxOf(radiusX, radiusY)
}

/** Asks for grain of [amount]; the plain stand-in records it and draws none. */
fun BackdropEffectScope.noise(amount: Float) {
    noiseAmount = amount
}

/** Lays [brush] over the backdrop. */
fun BackdropEffectScope.brushOverlay(brush: Brush) {
    overlay = brush
}

/** Asks for a lens of [refractionHeight] bending by [refractionAmount]; the plain stand-in records it and draws it flat. */
fun BackdropEffectScope.lens(refractionHeight: Float, refractionAmount: Float) {
    lensHeight = refractionHeight
    lensAmount = refractionAmount
}
