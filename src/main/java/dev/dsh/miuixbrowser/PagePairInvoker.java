/*
 * No-argument callback that resets the drag distances of two pages together. Kind chooses between
 * the end-of-drag reset for kind 0 and the cancel reset for any other kind.
 */
package dev.dsh.miuixbrowser;

import unnamed.ComposeStringCallback;
import unnamed.DragDistanceState;

public final class PagePairInvoker implements ComposeStringCallback {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public DragDistanceState firstPage;
    public DragDistanceState secondPage;

    public PagePairInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            // firstPage and secondPage are passed in that order to both helpers, so how the pair
            // is assigned decides which page each argument refers to.
            return BrowserScreenKt$BrowserScreen$29$1$1$1$2$3$5$1.resetDragDistances(this.firstPage, this.secondPage);
        }

        return BrowserScreenKt$BrowserScreen$29$1$1$1$2$3$5$1.resetDragDistancesOnCancel(this.firstPage, this.secondPage);
    }
}
