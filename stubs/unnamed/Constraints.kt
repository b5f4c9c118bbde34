// Stands for androidx.compose.ui.unit.Constraints as the blur kit reads it: the packed value, copy,
// the maximum width and height, and Measurable.measure, whose JVM names are mangled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints as ComposeConstraints

class Constraints(@JvmField val value: Long) {
    companion object {
        /** Bits 0 to 3 of defaults keep minWidth, maxWidth, minHeight and maxHeight of [value]. */
        @JvmStatic fun copy(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
            val c = ComposeConstraints(value)
            return c.copy(
                minWidth = if (defaults and 1 != 0) c.minWidth else minWidth,
                maxWidth = if (defaults and 2 != 0) c.maxWidth else maxWidth,
                minHeight = if (defaults and 4 != 0) c.minHeight else minHeight,
                maxHeight = if (defaults and 8 != 0) c.maxHeight else maxHeight,
            ).value
        }

        @JvmStatic fun getMaxWidth(value: Long): Int = ComposeConstraints(value).maxWidth

        @JvmStatic fun getMaxHeight(value: Long): Int = ComposeConstraints(value).maxHeight

        @JvmStatic fun measure(measurable: Measurable, value: Long): Placeable = measurable.measure(ComposeConstraints(value))

        /** The constraints a layout lambda receives, boxed. */
        @JvmStatic fun of(constraints: Any): Constraints = Constraints((constraints as ComposeConstraints).value)
    }
}
