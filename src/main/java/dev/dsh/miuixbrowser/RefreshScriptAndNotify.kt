package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.runtime.MutableState

/** Refresh one user script, toast the result, and clear its busy flag. */
private suspend fun refreshScriptAndNotify(
    store: ExtensionStore,
    script: UserScript,
    context: Context,
    busyIds: MutableState<Set<String>>,
) {
    store.refresh(script.id)
        .onSuccess { changed -> toast(context, if (changed) "已更新 ${script.name}" else "${script.name} 已是最新") }
        .onFailure { toast(context, it.message ?: "更新失败") }
    // The busy flag is cleared after either outcome, so the script can be refreshed again.
    busyIds.value = busyIds.value - script.id
}
