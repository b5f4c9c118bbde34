package dev.dsh.miuixbrowser;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

/** The pointer block of InteractiveHighlight.gestureModifier (run through MenuCellContentInvoker kind 1). */
final class InteractiveHighlight$gestureModifier$1 {
    private InteractiveHighlight$gestureModifier$1() {
    }

    static Object handleTouch(InteractiveHighlight highlight, PointerInputScope scope, Continuation continuation) {
        return highlight.followPointer(scope, continuation);
    }
}
