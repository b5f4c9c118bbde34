// Stands for miuix's LocalContentColor (top.yukonga.miuix.kmp.theme) read as a text style.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import top.yukonga.miuix.kmp.theme.LocalContentColor as MiuixContentColor

object LocalContentColor {
    /** A text style in the content colour where [composer] is composing. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic fun style(composer: Composer): TextStyle = TextStyle(color = composer.consume(MiuixContentColor))
}
