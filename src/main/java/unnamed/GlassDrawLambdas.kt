package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Kind 2: draws a flat glass button's border around its corner while it is active. */
class BorderDrawLambda(@JvmField val kind: Byte) : (DrawScope) -> Unit {
    @JvmField var border: BorderSpec? = null
    @JvmField var active: Boolean = false
    @JvmField var corner: CornerSpec? = null

    override fun invoke(scope: DrawScope) {
        val border = border ?: return
        val corner = corner ?: return
        if (!active) return
        with(scope) {
            drawOutline(corner.shape.createOutline(size, layoutDirection, this), Color(border.color.toULong()), style = Stroke(border.width.dp.toPx()))
        }
    }
}

/** Kind 1: draws the content, then the press overlay in [color] at the animation's alpha. */
class OverlayDrawLambda(@JvmField val kind: Byte) : (ContentDrawScope) -> Unit {
    @JvmField var color: Long = 0L
    @JvmField var animation: State<*>? = null

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val alpha = ((animation?.value as? Number)?.toFloat() ?: 0f).coerceIn(0f, 1f)
        scope.drawRect(Color(color.toULong()), alpha = alpha)
    }
}
