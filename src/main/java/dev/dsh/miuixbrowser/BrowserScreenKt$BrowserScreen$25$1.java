package dev.dsh.miuixbrowser;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The tab callbacks browserTabCallbacksSetup gives a tab: downloads and blob files become the
 * pending download, a file chooser the pending choice, a custom view the fullscreen view.
 */
final class BrowserScreenKt$BrowserScreen$25$1 {
    private BrowserScreenKt$BrowserScreen$25$1() {
    }

    /** A blob: download started (ExternalUrlInvoker kind 0). */
    static Object openExternalUrl(Context context, String blobUrl) {
        Toast.makeText(context, "正在读取文件…", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    /** A blob: download failed (ExternalUrlInvoker kind 1). */
    static Object shareUrl(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    /**
     * A page's download (tab.onDownload): only plain URLs become the pending download, which the
     * confirm dialog shows. The prefix checks ignore case, so "DATA:" or "Blob:" are skipped too.
     */
    static Object onDialogRequest(MutableState pendingDownload, String url, String userAgent, String contentDisposition, String mime) {
        if (!url.regionMatches(true, 0, "blob:", 0, 5) && !url.regionMatches(true, 0, "data:", 0, 5)) {
            pendingDownload.setValue(new DownloadRequest(url, userAgent, Downloader.INSTANCE.fileNameFrom(url, contentDisposition), mime, null, null));
        }
        return Unit.INSTANCE;
    }

    /**
     * A blob or data: file is ready (tab.onBlobReady): it carries an empty url and a temp file. It
     * replaces any pending download, whose temp file is deleted first (a failed delete is ignored).
     */
    static Object onUrlRequest(MutableState pendingDownload, CoroutineScope scope, String dataUri, String fileName, String mime, String tempPath) {
        DownloadRequest old = (DownloadRequest) pendingDownload.getValue();
        if (old != null && old.getTempPath() != null) {
            try {
                new File(old.getTempPath()).delete();
            } catch (RuntimeException ignored) {
            }
        }
        pendingDownload.setValue(new DownloadRequest("", null, fileName, mime, dataUri, tempPath));
        return Unit.INSTANCE;
    }

    /** WebView expects the callback to be answered once: params and callback wait together for the user. */
    static Object onShowFileChooser(MutableState fileChooserChoice, WebChromeClient.FileChooserParams params, ValueCallback<Uri[]> callback) {
        fileChooserChoice.setValue(new FileChooserChoice(params, callback));
        return Unit.INSTANCE;
    }

    /** Only the view is kept; onHideCustomView clears it. */
    static Object onShowCustomView(MutableState customView, View view, WebChromeClient.CustomViewCallback callback) {
        customView.setValue(view);
        return Unit.INSTANCE;
    }

    static Object onHideCustomView(MutableState customView) {
        customView.setValue(null);
        return Unit.INSTANCE;
    }
}
