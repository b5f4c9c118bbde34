/*
 * Provides single-argument callbacks over one HomeReorderState. Kind selects one of four reorder
 * steps and also decides what type the argument must be.
 */
package dev.dsh.miuixbrowser;

import kotlin.coroutines.Continuation;
import unnamed.ComposeStringCallback;
import androidx.compose.ui.layout.LayoutCoordinates;
import unnamed.OnValueChange;

public final class HomeReorderInvoker implements OnValueChange {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public HomeReorderState reorderState;

    public HomeReorderInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Kind 0 expects a callback, and kinds 1 and 2 expect LayoutCoordinates, for the page and
        // the reorder bar. Any other kind treats the argument as a Continuation for
        // awaitReorderGesture. An argument of the wrong type for its kind fails the cast.
        if (i == 0) {
            return BrowserScreenKt.reorderStartPage(reorderState, (ComposeStringCallback) obj);
        }
        if (i == 1) {
            return BrowserScreenKt.startPageDrag(reorderState, (LayoutCoordinates) obj);
        }
        if (i == 2) {
            return BrowserScreenKt.startPageReorderBarDrag(reorderState, (LayoutCoordinates) obj);
        }

        return BrowserScreenKt$StartPage$3$1.awaitReorderGesture(reorderState, (Continuation) obj);
    }
}
