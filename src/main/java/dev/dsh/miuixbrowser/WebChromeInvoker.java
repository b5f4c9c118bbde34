/*
 * Bridges WebChromeClient callbacks to handlers over the captured scope. Kind 0 handles file
 * chooser requests and any other kind handles custom views.
 */
package dev.dsh.miuixbrowser;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import unnamed.BiInvoker;
import androidx.compose.runtime.MutableState;

public final class WebChromeInvoker implements BiInvoker {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public MutableState scope;

    public WebChromeInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Kind 0 expects FileChooserParams and a ValueCallback, while other kinds expect a View
        // and a CustomViewCallback. The arguments must match the kind or the casts throw.
        if (i == 0) {
            return BrowserScreenKt$BrowserScreen$25$1.onShowFileChooser(this.scope, (WebChromeClient.FileChooserParams) obj, (ValueCallback) obj2);
        }
        return BrowserScreenKt$BrowserScreen$25$1.onShowCustomView(this.scope, (View) obj, (WebChromeClient.CustomViewCallback) obj2);
    }
}
