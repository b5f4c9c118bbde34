/*
 * Clears caches on the IO dispatcher, then re-reads the reclaimable size into this state and shows
 * a toast with the result. The WebView HTTP cache is cleared through a lambda passed to
 * CacheCleaner.cleanNow, which, when called, runs it on the main thread via launchClearWeb.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import dev.dsh.miuixbrowser.CacheCleaner.INSTANCE as CacheCleaner
import android.text.format.Formatter
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 清除 WebView HTTP 缓存。
private fun clearWebViewCache(scope: CoroutineScope, context: Context) {
    // runCatching discards any exception from creating, clearing or destroying the temporary
    // WebView.
    runCatching {
        val view = WebView(context.applicationContext)
        view.clearCache(true)
        view.destroy()
    }
}

// 在 IO 线程清理缓存，刷新可清理大小并提示结果。
internal suspend fun MutableState<Long>.reportReclaimedCache(scope: CoroutineScope, context: Context) {
    val clearWeb = { clearWebViewCache(scope, context) }
    val freed = withContext(Dispatchers.IO) {
        CacheCleaner.cleanNow(context) { launchClearWeb(clearWeb) }
    }
    // The toast shows the formatted freed size only when freed is above zero; otherwise it says
    // there is nothing to clean.
    value = withContext(Dispatchers.IO) { CacheCleaner.reclaimableBytes(context) }
    Toast.makeText(
        context,
        if (freed > 0L) "已清理 ${Formatter.formatFileSize(context, freed)}" else "没有可清理的缓存",
        Toast.LENGTH_SHORT,
    ).show()
}
