// Stands for ImageVector.Builder (ui-graphics vector) and its path data under the invented names the Downloads
// page's singletons build their play and pause icons with: MoveNode, LineNode, CurveNode (a quadratic curve),
// CloseNode are PathNode.MoveTo, LineTo, QuadTo, Close; u22 a SolidColor brush; Transform.Identity the empty clip
// path; if2.a the default fill type (NonZero).
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class MoveNode(val x: Float, val y: Float)
class LineNode(val x: Float, val y: Float)
class CurveNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
object CloseNode

class u22(val color: Long)

object Transform {
    @JvmField val Identity: List<PathNode> = emptyList()
}

object if2 {
    @JvmField val a: Int = 0
}

/** The tint and its blend mode are the builder's defaults (bits 5 and 6 of defaults, as the singletons pass). */
class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun addGroup(name: String, rotate: Float, pivotX: Float, pivotY: Float, scaleX: Float, scaleY: Float, translationX: Float, translationY: Float, clipPathData: List<PathNode>) {
        builder.addGroup(name, rotate, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData)
    }

    fun closeGroup() {
        builder.clearGroup()
    }

    fun build(): ImageVector = builder.build()

    companion object {
        /** A path of [pathData] filled with [fill]; the stroke and the rest are left at the builder's defaults. */
        @JvmStatic fun addPath(builder: ImageVectorBuilder, pathData: List<*>, fillType: Int, fill: u22, stroke: Any?, strokeWidth: Float, cap: Int, join: Int, defaults: Int) {
            builder.builder.addPath(pathData.map { node ->
                when (node) {
                    is MoveNode -> PathNode.MoveTo(node.x, node.y)
                    is LineNode -> PathNode.LineTo(node.x, node.y)
                    is CurveNode -> PathNode.QuadTo(node.x1, node.y1, node.x2, node.y2)
                    else -> PathNode.Close
                }
            }, fill = SolidColor(Color(fill.color.toULong())))
        }
    }
}
