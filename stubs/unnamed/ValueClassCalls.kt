// Stands for the Compose members whose JVM names are mangled (value-class parameters: Color, Dp,
// HapticFeedbackType): Java-callable names for the forwarders beside this file, each handing on to
// the served member (compose-ui, ui-graphics, foundation, runtime's Updater).
@file:JvmName("ValueClassCalls")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height

internal fun Long.asColor() = Color(this.toULong())

internal fun Color.bits() = value.toLong()

fun colorLuminance(color: Long): Float = color.asColor().luminance()

fun colorCopy(color: Long, alpha: Float): Long = color.asColor().copy(alpha = alpha).bits()

/** A colour from its ARGB value (the Color(Long) factory). */
fun colorOfArgb(argb: Long): Long = Color(argb).bits()

fun solidBrush(color: Long): Brush = SolidColor(color.asColor())

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color.asColor(), shape)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun roundedCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)

fun dpToPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

fun performHaptic(haptic: HapticFeedback, type: Int) = haptic.performHapticFeedback(HapticFeedbackType(type))

fun <T, V> updaterSet(composer: Composer, block: T.(V) -> Unit, value: V) {
    Updater<T>(composer).set(value, block)
}

fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) {
    Updater<T>(composer).reconcile(block)
}

fun colorTransparent(): Long = Color.Transparent.bits()

fun colorUnspecified(): Long = Color.Unspecified.bits()

fun colorWhite(): Long = Color.White.bits()

fun colorBlack(): Long = Color.Black.bits()

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun drawRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long) = scope.drawRect(color.asColor())
