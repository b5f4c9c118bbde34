/*
 * Bundles a WebView file-chooser request with the callback that takes the chosen Uri array. Both
 * are required to be non-null and are exposed only through getters.
 */
package dev.dsh.miuixbrowser;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public final class FileChooserChoice {
    private final ValueCallback<Uri[]> callback;
    private final WebChromeClient.FileChooserParams params;

    public FileChooserChoice(WebChromeClient.FileChooserParams fileChooserParams, ValueCallback<Uri[]> valueCallback) {
        fileChooserParams.getClass();
        valueCallback.getClass();
        this.params = fileChooserParams;
        this.callback = valueCallback;
    }

    public final ValueCallback<Uri[]> getCallback() {
        return this.callback;
    }

    public final WebChromeClient.FileChooserParams getParams() {
        return this.params;
    }
}
