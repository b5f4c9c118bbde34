package dev.dsh.miuixbrowser;

import unnamed.ItemScope;
import unnamed.LazyListState;
import unnamed.OnValueChange;

/**
 * Passes the captured index and list state with each ItemScope to startPageReorderTranslate.
 */
public final class ReorderTranslateInvoker implements OnValueChange {
    public HomeReorderState reorderState;
    public int index;
    public LazyListState animator;

    @Override
    public final Object invoke(Object obj) {
        return BrowserScreenKt.startPageReorderTranslate(this.reorderState, this.index, this.animator, (ItemScope) obj);
    }
}
