// Stand-in for miuix's navigation (top.yukonga.miuix.kmp, the "nav" metadata keys that the app's route
// entries write), which no registry here serves: an entry of the back stack whose content also gets
// the host's padding, and the transition and swipe-dismiss values an entry's metadata may carry.
// Written from the app's callers; keys are navigation3's NavKey.
package top.yukonga.miuix.kmp.nav

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey

/** One destination: its [key], the [contentKey] its saved state is kept under, its [metadata] and content. */
class NavEntry<T : NavKey>(
    val key: T,
    val contentKey: Any,
    val metadata: Map<String, Any>,
    private val content: @Composable (T, PaddingValues?) -> Unit,
) {
    @Composable
    fun Content(padding: PaddingValues?) {
        content(key, padding)
    }
}

/** How an entry enters and leaves; kept in an entry's metadata under "top.yukonga.miuix.kmp.nav.transition". */
interface NavTransition

/** Whether and how an entry is dismissed by a swipe; kept under "top.yukonga.miuix.kmp.nav.swipeDismiss". */
interface SwipeDismiss
