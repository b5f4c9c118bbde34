package dev.dsh.miuixbrowser;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The pointer block of InteractiveHighlight.gestureModifier (run through MenuCellContentInvoker kind 1), its
 * down and up handlers (HighlightGestureInvoker kinds 0 and 1) and its lost pointer (ScopeOrHighlightInvoker kind 1).
 */
final class InteractiveHighlight$gestureModifier$1 {
    private InteractiveHighlight$gestureModifier$1() {
    }

    static Object handleTouch(InteractiveHighlight highlight, PointerInputScope scope, Continuation continuation) {
        return highlight.followPointer(scope, continuation);
    }

    static Object onPointerDown(InteractiveHighlight highlight, PointerInputChange change) {
        highlight.press(change);
        return Unit.INSTANCE;
    }

    static Object onPointerUp(InteractiveHighlight highlight, PointerInputChange change) {
        highlight.release();
        return Unit.INSTANCE;
    }

    static Object onTouchCancel(InteractiveHighlight highlight) {
        highlight.onTouchCancel();
        return Unit.INSTANCE;
    }
}
