/*
 * Saves off the main thread, then shows the result toast on the main thread.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveAndNotify(req: DownloadRequest, context: Context) {
    val ok = withContext(Dispatchers.IO) { saveDownload(req, context) }
    // No toast for the URL case, where saveDownload only starts a download.
    if (req.tempPath != null || req.dataUri != null) {
        withContext(Dispatchers.Main) { showSaveResultToast(context, ok) }
    }
}
