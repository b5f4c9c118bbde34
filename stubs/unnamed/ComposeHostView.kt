// Stands for androidx.compose.ui.platform.ComposeView as activity-compose's setContent builds it: a host
// view whose content lives in a state that the activity fills (ComposeView keeps that state private).
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class ComposeHostView(context: Context) : AbstractComposeView(context) {
    @JvmField var contentState: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        contentState.value?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        contentState.value = content
        if (isAttachedToWindow) createComposition()
    }
}
