// Stands for Path.addRoundRect with a RoundRect (ui-graphics), whose corner radii are value classes:
// a Java-callable form taking each corner radius as packed bits (x high, y low).
@file:JvmName("ShapeCalls")

package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path

private fun corner(bits: Long) = CornerRadius(Float.fromBits((bits shr 32).toInt()), Float.fromBits(bits.toInt()))

fun addRoundRect(
    path: Path, left: Float, top: Float, right: Float, bottom: Float,
    topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long,
) {
    path.addRoundRect(RoundRect(left, top, right, bottom, corner(topLeft), corner(topRight), corner(bottomRight), corner(bottomLeft)))
}
