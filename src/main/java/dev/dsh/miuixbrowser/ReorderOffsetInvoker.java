package dev.dsh.miuixbrowser;

import unnamed.CoroutineScope;
import unnamed.DragEvent;
import unnamed.LazyListState;
import unnamed.OnValueChange;

/**
 * Forwards each DragEvent with the captured index and list state. offsets is passed as the same
 * array reference on every call.
 */
public final class ReorderOffsetInvoker implements OnValueChange {
    public HomeReorderState reorderState;
    public int index;
    public float[] offsets;
    public CoroutineScope dragState;
    public LazyListState animator;

    @Override
    public final Object invoke(Object obj) {
        return BrowserScreenKt.homeReorderItemDrag(this.reorderState, this.index, this.offsets, this.dragState, this.animator, (DragEvent) obj);
    }
}
