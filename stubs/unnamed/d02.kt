// Stands for Compose's Shape (ui-graphics) under the name TopBandShape.java implements: Java can't
// write Shape's createOutline, whose JVM name is mangled for its Size parameter, so the shape gives
// it as createOutline_Pq9zytI with the size as packed bits (width high, height low) and this
// interface hands Compose's call on to it.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface d02 : Shape {
    fun createOutline_Pq9zytI(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        createOutline_Pq9zytI(
            (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL),
            layoutDirection,
            density,
        )
}
