/*
 * Forwards pointer events to the captured InteractiveHighlight. Kind 0 handles pointer down and
 * any other kind handles pointer up.
 */
package dev.dsh.miuixbrowser;

import unnamed.OnValueChange;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class HighlightGestureInvoker implements OnValueChange {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public InteractiveHighlight highlight;

    public HighlightGestureInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // The argument is cast to the Compose PointerInputChange type and passed after the
            // highlight.
            return InteractiveHighlight$gestureModifier$1.onPointerDown(this.highlight, (PointerInputChange) obj);
        }

        return InteractiveHighlight$gestureModifier$1.onPointerUp(this.highlight, (PointerInputChange) obj);
    }
}
