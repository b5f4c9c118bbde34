/*
 * Forwards a pointer change and its continuation to the two-page handleDragChange. It also passes
 * the layout and two drag-distance and scope pairs held in public fields.
 */
package dev.dsh.miuixbrowser;

import unnamed.BiInvoker;
import unnamed.Continuation;
import unnamed.DragDistanceState;
import unnamed.LayoutState;
import unnamed.MutableState;
import unnamed.PointerInputChange;

public final class BrowserLayoutPairInvoker implements BiInvoker {
    public LayoutState layout;
    public DragDistanceState firstPage;
    public MutableState firstScope;
    public DragDistanceState secondPage;
    public MutableState secondScope;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first pair comes before the second pair in the call, so swapping the field
        // assignments swaps which page each scope is tied to.
        return BrowserScreenKt$BrowserScreen$29$1$1$1$2$3$5$1.handleDragChange(this.layout, this.firstPage, this.firstScope, this.secondPage, this.secondScope, (PointerInputChange) obj, (Continuation) obj2);
    }
}
