package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.runtime.MutableState

/** Download + install one built-in script, toast the outcome, and clear its pending flag. */
private suspend fun installBuiltinAndNotify(
    store: ExtensionStore,
    builtin: BuiltinScript,
    context: Context,
    installingUrls: MutableState<Set<String>>,
) {
    store.install(builtin.userScriptUrl)
        .onSuccess { toast(context, "已添加 ${builtin.name}") }
        .onFailure { toast(context, it.message ?: "下载失败，检查网络") }
    // Cleared after success or failure, so the same built-in can be retried. The set is keyed by
    // URL.
    installingUrls.value = installingUrls.value - builtin.userScriptUrl
}
