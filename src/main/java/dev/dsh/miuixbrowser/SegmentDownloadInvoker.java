/*
 * Passes the captured start and end offsets and the received DownloadTask to
 * updateSegmentProgress, then returns its result.
 */
package dev.dsh.miuixbrowser;

import unnamed.OnValueChange;

public final class SegmentDownloadInvoker implements OnValueChange {
    public long startOffset;
    public long endOffset;

    @Override
    public final Object invoke(Object obj) {
        return Downloader$downloadSegmented$2$1$1$1.updateSegmentProgress(this.startOffset, this.endOffset, (DownloadTask) obj);
    }
}
