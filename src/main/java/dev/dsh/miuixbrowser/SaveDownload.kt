/*
 * Saves by the first source present: a temp file, then a data URI, otherwise a URL download.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import java.io.File

fun saveDownload(req: DownloadRequest, context: Context): Boolean {
    val tempPath = req.tempPath
    if (tempPath != null) {
        val temp = File(tempPath)
        val ok = temp.exists() && Downloader.saveFile(context, temp, req.fileName, req.mime)
        // The temp file is deleted whether or not the save worked, and a failed delete is ignored.
        runCatching { temp.delete() }
        return ok
    }
    val dataUri = req.dataUri
    if (dataUri != null) {
        return Downloader.saveDataUri(context, dataUri, req.fileName)
    }
    Downloader.start(context, req.url, req.userAgent, req.fileName, req.mime)
    // true here means the download was started, not that it finished.
    return true
}
