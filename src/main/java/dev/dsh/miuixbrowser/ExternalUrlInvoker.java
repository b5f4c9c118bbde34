/*
 * Hands a URL string to an outside action using the captured Context. Kind 0 opens the URL and any
 * other kind shares it.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;

import unnamed.OnValueChange;

public final class ExternalUrlInvoker implements OnValueChange {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    /**
     * Must be set before invoke, because both helpers receive it directly.
     */
    public Context context;

    public ExternalUrlInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return BrowserScreenKt$BrowserScreen$25$1.openExternalUrl(this.context, (String) obj);
        }
        return BrowserScreenKt$BrowserScreen$25$1.shareUrl(this.context, (String) obj);
    }
}
