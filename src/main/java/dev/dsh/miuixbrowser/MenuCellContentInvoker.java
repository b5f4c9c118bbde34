/*
 * Two-argument pointer-input block whose captured target changes type with kind. It is a State for
 * the menu cell drag handler, or an InteractiveHighlight for touch handling.
 */
package dev.dsh.miuixbrowser;

import unnamed.BiInvoker;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.State;

public final class MenuCellContentInvoker implements BiInvoker {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public Object target;

    public MenuCellContentInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both branches take a PointerInputScope and a Continuation, and only the cast of target
        // differs. Target must therefore match the kind chosen at construction.
        if (i == 0) {
            return BrowserScreenKt$MenuCell$2$1.handleDragDelta((State) this.target, (PointerInputScope) obj, (Continuation) obj2);
        }
        return InteractiveHighlight$gestureModifier$1.handleTouch((InteractiveHighlight) this.target, (PointerInputScope) obj, (Continuation) obj2);
    }
}
