/*
 * Wires a BrowserTab's event callbacks to state holders owned by the caller. It copies the search
 * template, adds a pull-to-refresh handler, and turns invoker objects into lambdas through
 * asFunction. Nothing runs here: each handler fires only when the tab raises its event.
 */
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
    // This only stores the URL, so whatever observes pendingScript decides what happens next.
    tab.onUserScriptLink = { url ->
        pendingScript.value = url
    }
    tab.onDownload = asFunction(BrowserDialogInvoker().also { it.scope = pendingDownload })
    tab.onBlobStart = asFunction(ExternalUrlInvoker(0).also { it.context = context })
    // This shares the pendingDownload holder with onDownload and also receives the coroutine
    // scope.
    tab.onBlobReady = asFunction(BrowserUrlInvoker().also { it.scope = pendingDownload; it.dialogState = scope })
    tab.onBlobError = asFunction(ExternalUrlInvoker(1).also { it.context = context })
    tab.onShowFileChooser = asFunction(WebChromeInvoker(0).also { it.scope = fileChooserChoice })
    tab.onShowCustomView = asFunction(WebChromeInvoker(1).also { it.scope = customView })
    // This gets the same customView holder as onShowCustomView, so show and hide act on one shared
    // value.
    tab.onHideCustomView = asFunction(ScopeOrHighlightInvoker(0).also { it.target = customView })
}
