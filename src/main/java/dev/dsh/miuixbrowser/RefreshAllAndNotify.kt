package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.runtime.MutableState

/** Update every user script, then toast the count. */
private suspend fun refreshAllAndNotify(
    store: ExtensionStore,
    updatingAll: MutableState<Boolean>,
    context: Context,
) {
    val (done, total) = store.refreshAll()
    // Cleared before toasting. The toast shows done out of total, such as 3/5.
    updatingAll.value = false
    toast(context, "已更新 $done/$total 个脚本")
}
