// Stand-in for Kyant's backdrop library (com.kyant.backdrop.backdrops): LayerBackdrop, a backdrop that
// records the content of the node marked with Modifier.layerBackdrop. Written from the app's callers.
package com.kyant.backdrop.backdrops

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutCoordinates
import com.kyant.backdrop.Backdrop

/** Holds the last drawing of the node marked with [layerBackdrop] and where that node lies. */
class LayerBackdrop(val graphicsLayer: GraphicsLayer) : Backdrop {
    internal var layerCoordinates: LayoutCoordinates? = null

    override fun DrawScope.drawBackdrop(coordinates: LayoutCoordinates) {
        val source = layerCoordinates ?: return
        if (!source.isAttached || !coordinates.isAttached) return
        val offset = coordinates.positionInWindow() - source.positionInWindow()
        translate(-offset.x, -offset.y) { drawLayer(graphicsLayer) }
    }
}

@Composable
fun rememberLayerBackdrop(): LayerBackdrop {
    val layer = rememberGraphicsLayer()
    return remember(layer) { LayerBackdrop(layer) }
}

/** Draws this node's content through [backdrop]'s layer, so glass elsewhere can draw it again. */
fun Modifier.layerBackdrop(backdrop: LayerBackdrop): Modifier = this then LayerBackdropElement(backdrop)

private data class LayerBackdropElement(val backdrop: LayerBackdrop) : ModifierNodeElement<LayerBackdropNode>() {
    override fun create() = LayerBackdropNode(backdrop)

    override fun update(node: LayerBackdropNode) {
        node.backdrop = backdrop
    }
}

private class LayerBackdropNode(var backdrop: LayerBackdrop) : Modifier.Node(), DrawModifierNode {
    override fun ContentDrawScope.draw() {
        backdrop.layerCoordinates = requireLayoutCoordinates()
        val layer = backdrop.graphicsLayer
        layer.record { this@draw.drawContent() }
        drawLayer(layer)
    }
}
