package unnamed

import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

/** Size targets of shrink transitions: kind 13 keeps the width and shrinks the height to 0 (shrinkVertically). */
class SizeLambda(arity: Int, val kind: Byte) : Lambda<IntSize>(arity), (IntSize) -> IntSize {
    override fun invoke(size: IntSize): IntSize = when (kind.toInt()) {
        13 -> IntSize(size.width, 0)
        else -> throw IllegalStateException("kind $kind")
    }
}
