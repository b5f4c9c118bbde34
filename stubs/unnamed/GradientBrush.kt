// Stands for Brush.verticalGradient(colors) (ui-graphics) over boxed colours; with fewer than two
// colours it paints its one colour, or nothing.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

class GradientBrush(colors: List<*>) : ShaderBrush() {
    private val colors = colors.map { Color(((it as ColorHolder).value).toULong()) }

    override fun createShader(size: Size): Shader {
        val stops = when (colors.size) {
            0 -> listOf(Color.Transparent, Color.Transparent)
            1 -> listOf(colors[0], colors[0])
            else -> colors
        }
        return LinearGradientShader(Offset.Zero, Offset(0f, size.height), stops)
    }
}

/** Stands for a boxed Color: its packed value. */
class ColorHolder {
    @JvmField var value: Long = 0L
}
