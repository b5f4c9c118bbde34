// Stands for Compose colour constants (Color.White, Color.Black) and Color.copy(alpha) (ui-graphics), which
// Java reaches only through mangled names.
package unnamed

import androidx.compose.ui.graphics.Color

object ColorDefault {
    @JvmField val defaultColor: Long = Color.White.value.toLong()
    @JvmField val baseColor: Long = Color.Black.value.toLong()

    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
