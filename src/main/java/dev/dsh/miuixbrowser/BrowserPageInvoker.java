/*
 * One class serves two no-argument callbacks on the same drag-distance state, and kind, fixed at
 * construction, picks between reset and cancel.
 */
package dev.dsh.miuixbrowser;

import unnamed.ComposeStringCallback;
import unnamed.DragDistanceState;

public final class BrowserPageInvoker implements ComposeStringCallback {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public DragDistanceState page;

    public BrowserPageInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 resets the distance, and every other value, not just 1, falls through to
        // cancelDrag.
        if (i == 0) {
            return BrowserScreenKt$BrowserScreen$29$1$1$1$2$3$1$1.resetDragDistance(this.page);
        }
        return BrowserScreenKt$BrowserScreen$29$1$1$1$2$3$1$1.cancelDrag(this.page);
    }
}
