/*
 * Applies the captured url to a DownloadTask. Kind 0 uses withUrl and any other kind uses
 * withFinalUrl.
 */
package dev.dsh.miuixbrowser;

import unnamed.OnValueChange;

public final class DownloadTaskInvoker implements OnValueChange {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public String url;

    public DownloadTaskInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Both branches cast the argument to DownloadTask and return the chosen helper's result as
        // it is.
        if (i == 0) {
            return Downloader$launch$1.withUrl(this.url, (DownloadTask) obj);
        }

        return Downloader$launch$1.withFinalUrl(this.url, (DownloadTask) obj);
    }
}
