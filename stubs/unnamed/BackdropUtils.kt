// Stands for Kyant's Modifier.drawBackdrop (com.kyant.backdrop) as the blur kit calls it: the backdrop,
// its shape and effects; the further arguments are those its default mask marks as left out.
package unnamed

import androidx.compose.ui.graphics.graphicsLayer

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.drawBackdrop

object BackdropUtils {
    @JvmStatic fun drawBackdrop(
        modifier: Modifier, backdrop: Backdrop, shape: () -> Shape, effects: (BackdropEffectScope) -> Unit,
        overlay: Any?, highlight: Any?, stops: Any?, flag: Boolean, defaults: Int,
    ): Modifier = modifier.drawBackdrop(backdrop, shape, { effects(this) })

    /** The backdrop drawn through [shape] with [effects] and [onDrawSurface], in a layer [layerBlock] sets up. */
    @JvmStatic fun drawBackdropLayer(
        modifier: Modifier, backdrop: Backdrop, shape: () -> Shape, effects: (BackdropEffectScope) -> Unit,
        layerBlock: (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit, onDrawSurface: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit,
    ): Modifier = modifier.graphicsLayer { layerBlock(this) }.drawBackdrop(backdrop, shape, { effects(this) }, { onDrawSurface(this) })
}
