// Stand-in for Kyant's backdrop library (com.kyant.backdrop), whose served 1.0.0 lacks the API the app's
// Java glass kit calls: Backdrop, the effect scope and Modifier.drawBackdrop. Written from the app's callers.
// A plain renderer: it draws the backdrop's content (with the effects' colour filter) and the surface,
// clipped to the shape; blur is recorded, not drawn.
package com.kyant.backdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.Density

/** Something that can draw what lies behind a node. */
interface Backdrop {
    /** Draws the backdrop's content as seen from [coordinates], at that node's origin. */
    fun DrawScope.drawBackdrop(coordinates: LayoutCoordinates)
}

/** What the effects block of [drawBackdrop] may read and set. */
class BackdropEffectScope internal constructor(
    density: Density,
    val size: Size,
    val shape: Shape,
) : Density by density {
    var colorFilter: ColorFilter? = null
    var blurRadius: Float = 0f
    var noiseAmount: Float = 0f
    var overlay: Brush? = null
    var lensHeight: Float = 0f
    var lensAmount: Float = 0f
}

/**
 * Draws [backdrop] behind this node, clipped to [shape], with the colour filter that [effects] set,
 * then the effects' overlay brush and [onDrawSurface] in the same clip, then the node's content.
 */
fun Modifier.drawBackdrop(
    backdrop: Backdrop,
    shape: () -> Shape,
    effects: BackdropEffectScope.() -> Unit = {},
    onDrawSurface: (DrawScope.() -> Unit)? = null,
): Modifier = this then DrawBackdropElement(backdrop, shape, effects, onDrawSurface)

private data class DrawBackdropElement(
    val backdrop: Backdrop,
    val shape: () -> Shape,
    val effects: BackdropEffectScope.() -> Unit,
    val onDrawSurface: (DrawScope.() -> Unit)?,
) : ModifierNodeElement<DrawBackdropNode>() {
    override fun create() = DrawBackdropNode(backdrop, shape, effects, onDrawSurface)

    override fun update(node: DrawBackdropNode) {
        node.backdrop = backdrop
        node.shape = shape
        node.effects = effects
        node.onDrawSurface = onDrawSurface
    }
}

private class DrawBackdropNode(
    var backdrop: Backdrop,
    var shape: () -> Shape,
    var effects: BackdropEffectScope.() -> Unit,
    var onDrawSurface: (DrawScope.() -> Unit)?,
) : Modifier.Node(), DrawModifierNode {
    override fun ContentDrawScope.draw() {
        val coordinates = requireLayoutCoordinates()
        val currentShape = shape()
        val scope = BackdropEffectScope(this, size, currentShape).apply(effects)
        val clip = Path().apply { addOutline(currentShape.createOutline(size, layoutDirection, this@draw)) }
        clipPath(clip) {
            val filter = scope.colorFilter
            if (filter == null) {
                with(backdrop) { drawBackdrop(coordinates) }
            } else {
                drawIntoCanvas { canvas ->
                    canvas.saveLayer(size.toRect(), Paint().apply { colorFilter = filter })
                    with(backdrop) { drawBackdrop(coordinates) }
                    canvas.restore()
                }
            }
            scope.overlay?.let { drawRect(it) }
            onDrawSurface?.invoke(this)
        }
        drawContent()
    }
}
