/*
 * Offers a confirm dialog for a user-script link held in pendingScript. The dialog is visible
 * exactly while that state is non-null, and cancel, install and dismissal all set it back to null.
 * Install starts addExtensionFromCode on this composable's coroutine scope with the captured URL.
 */
package dev.dsh.miuixbrowser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The .user.js link a tab reported into [pendingScript] (browserTabCallbacksSetup) is offered for
 * install; installing fetches it, adds it to [extensions] and opens the Extensions page
 * (addExtensionFromCode).
 */
@Composable
internal fun UserScriptLinkDialog(pendingScript: MutableState<String?>, extensions: ExtensionStore, backStack: SnapshotStateList<AppRoute>) {
    val scope = rememberCoroutineScope()
    val url = pendingScript.value
    AppDialog(
        visible = url != null,
        onDismiss = { pendingScript.value = null },
        backdrop = null,
        glassActive = false,
        title = "安装脚本",
        message = url,
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DialogTextButton("取消", { pendingScript.value = null }, Modifier.weight(1f))
            DialogTextButton("安装", {
                // The state is cleared first so the dialog closes right away. The launch uses the
                // url read at the top of this composition, so clearing the state does not lose it.
                pendingScript.value = null
                if (url != null) scope.launch { addExtensionFromCode(extensions, url, backStack) }
            }, Modifier.weight(1f), primary = true)
        }
    }
}
