// Stands for miuix's SmallTitle (stand-in) as the Library page's singletons call it.
package unnamed

import androidx.compose.runtime.Composable
import top.yukonga.miuix.kmp.basic.SmallTitle

object SectionHeader {
    @JvmStatic @Composable fun Header(text: String) = SmallTitle(text)
}
