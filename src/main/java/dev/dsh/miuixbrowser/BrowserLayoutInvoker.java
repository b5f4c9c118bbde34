/*
 * Forwards a pointer change and its continuation to handleDragChange, along with the layout, page
 * and scope held in public fields. The caller must set those fields before invoke.
 */
package dev.dsh.miuixbrowser;

import unnamed.BiInvoker;
import unnamed.Continuation;
import unnamed.DragDistanceState;
import unnamed.LayoutState;
import unnamed.MutableState;
import unnamed.PointerInputChange;

public final class BrowserLayoutInvoker implements BiInvoker {
    public LayoutState layout;
    public DragDistanceState page;
    public MutableState scope;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order is fixed: the captured fields come first, then the pointer change,
        // then the continuation.
        return BrowserScreenKt$BrowserScreen$29$1$1$1$2$3$1$1.handleDragChange(this.layout, this.page, this.scope, (PointerInputChange) obj, (Continuation) obj2);
    }
}
