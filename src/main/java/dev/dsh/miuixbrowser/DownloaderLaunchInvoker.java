/*
 * Passes each DownloadTask it receives to markStarted and returns that result.
 */
package dev.dsh.miuixbrowser;

import unnamed.OnValueChange;

public final class DownloaderLaunchInvoker implements OnValueChange {

    @Override
    public final Object invoke(Object obj) {
        return Downloader$launch$1.markStarted((DownloadTask) obj);
    }
}
