/*
 * Ends a press on a menu cell's captured State. Kind 0 handles the normal end of the press and any
 * other kind handles a cancelled press.
 */
package dev.dsh.miuixbrowser;

import unnamed.ComposeStringCallback;
import androidx.compose.runtime.State;

public final class MenuCellInvoker implements ComposeStringCallback {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    /**
     * Must be assigned before invoke, since both branches pass it on unchanged.
     */
    public State item;

    public MenuCellInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return BrowserScreenKt$MenuCell$2$1.handleEndPress(this.item);
        }
        return BrowserScreenKt$MenuCell$2$1.handleCancelPress(this.item);
    }
}
