// Stands for androidx.compose.ui.platform.ComposeView as activity-compose's setContent builds it: a host
// view whose content lives in a state that the activity fills (ComposeView keeps that state private).
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class ComposeHostView(context: Context) : AbstractComposeView(context) {
    @JvmField var contentState: MutableState<((Composer, Int) -> Any?)?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        contentState.value?.invoke(currentComposer, 0)
    }

    fun setContent(content: (Composer, Int) -> Any?) {
        contentState.value = content
        if (isAttachedToWindow) createComposition()
    }
}
