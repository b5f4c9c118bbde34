// Invented names of the tab set-up files (LongPressSetup, BrowserTabCallbacksSetup): k81 stands for
// androidx.compose.runtime.MutableState, lm0 and cl1 for androidx.compose.ui.hapticfeedback.HapticFeedback
// (cl1.a = performHapticFeedback), yy for kotlinx.coroutines.CoroutineScope.
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

typealias k81<T> = androidx.compose.runtime.MutableState<T>
typealias lm0 = HapticFeedback
typealias cl1 = HapticFeedback
typealias yy = kotlinx.coroutines.CoroutineScope

fun cl1.a(type: HapticFeedbackType) = performHapticFeedback(type)
