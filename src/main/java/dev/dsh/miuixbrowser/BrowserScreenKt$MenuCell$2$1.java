package dev.dsh.miuixbrowser;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

/** The menu editor's drag of a cell: the cell follows the finger, and is dropped or put back. */
final class BrowserScreenKt$MenuCell$2$1 {
    private BrowserScreenKt$MenuCell$2$1() {
    }

    static Object handleDragDelta(State item, PointerInputScope scope, Continuation continuation) {
        return BrowserScreenKt.menuCellDrag(item, scope, continuation);
    }

    static Object handleEndPress(State item) {
        return BrowserScreenKt.menuCellDrop(item);
    }

    static Object handleCancelPress(State item) {
        return BrowserScreenKt.menuCellCancel(item);
    }
}
