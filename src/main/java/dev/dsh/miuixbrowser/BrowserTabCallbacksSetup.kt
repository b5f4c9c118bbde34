package dev.dsh.miuixbrowser

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import java.io.File
import unnamed.cl1
import unnamed.k81
import unnamed.lm0
import unnamed.yy
import unnamed.a

/**
 * Set up browser tab callbacks.
 */
internal fun browserTabCallbacksSetup(
    tab: BrowserTab,
    settings: AppSettings,
    haptic: lm0,
    pendingScript: k81<String?>,
    pendingDownload: k81<DownloadRequest?>,
    context: Context,
    fileChooserChoice: k81<FileChooserChoice?>,
    customView: k81<View?>,
    scope: yy
) {
    // Bind tab to shared settings.
    tab.searchTemplate = settings.searchTemplate
    // Pull-to-refresh: haptic feedback, then reload the WebView.
    tab.onPullRefresh = {
        haptic as cl1
        haptic.a(HapticFeedbackType.LongPress)
        tab.webView.reload()
    }
    // Only the URL is kept; a newer link replaces one not yet handled.
    tab.onUserScriptLink = { url ->
        pendingScript.value = url
    }
    // The prefix checks ignore case, so "DATA:" or "Blob:" are skipped too.
    tab.onDownload = { url, userAgent, cd, mime ->
        // Only plain URLs become a pending download here.
        if (!url.startsWith("blob:", ignoreCase = true) &&
            !url.startsWith("data:", ignoreCase = true)
        ) {
            pendingDownload.value =
                DownloadRequest(url, userAgent, Downloader.fileNameFrom(url, cd), mime)
        }
    }
    tab.onBlobStart = { _ ->
        Toast.makeText(context, "正在读取文件…", Toast.LENGTH_SHORT).show()
    }
    // Blob results carry an empty url and a temp file. The old file is deleted so a replaced
    // request leaves none behind. A failed delete is ignored.
    tab.onBlobReady = { tempPath, fileName, mime, source ->
        // Replace any pending download, removing its temp file first.
        pendingDownload.value?.tempPath?.let { old ->
            runCatching { File(old).delete() }
        }
        pendingDownload.value = DownloadRequest(
            url = "",
            userAgent = null,
            fileName = fileName, mime = mime,
            dataUri = tempPath,
            source
        )
    }
    tab.onBlobError = { msg ->
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
    // WebView expects the callback to be answered once, so params and callback are kept together
    // until the user chooses.
    tab.onShowFileChooser = { params, callback ->
        fileChooserChoice.value = FileChooserChoice(params, callback)
    }
    // Only the view is kept. onHideCustomView clears it.
    tab.onShowCustomView = { view, _ ->
        customView.value = view
    }
    tab.onHideCustomView = {
        customView.value = null
    }
}
