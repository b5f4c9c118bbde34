package dev.dsh.miuixbrowser;

import kotlin.coroutines.Continuation;

/** The start page's drop: the dragged section settles into its slot. */
final class BrowserScreenKt$StartPage$3$1 {
    private BrowserScreenKt$StartPage$3$1() {
    }

    static Object awaitReorderGesture(HomeReorderState reorderState, Continuation continuation) {
        return BrowserScreenKt.settleHomeReorder(reorderState, continuation);
    }
}
