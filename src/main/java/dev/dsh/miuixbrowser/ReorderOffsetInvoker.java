/*
 * Receives LayoutCoordinates for one start page item. It forwards them to homeReorderItemDrag with
 * the reorder state, item index, offsets array, coroutine scope and Animatable.
 */
package dev.dsh.miuixbrowser;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.animation.core.Animatable;
import unnamed.OnValueChange;

public final class ReorderOffsetInvoker implements OnValueChange {
    public HomeReorderState reorderState;
    public int index;
    /**
     * The array reference is passed rather than a copy, so the callee and every holder of this
     * field share its contents.
     */
    public float[] offsets;
    public CoroutineScope dragState;
    public Animatable animator;

    @Override
    public final Object invoke(Object obj) {
        return BrowserScreenKt.homeReorderItemDrag(this.reorderState, this.index, this.offsets, this.dragState, this.animator, (LayoutCoordinates) obj);
    }
}
