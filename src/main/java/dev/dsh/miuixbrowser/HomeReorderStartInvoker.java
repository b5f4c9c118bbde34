/*
 * No-argument callback that starts handling for one reorder item. It passes the captured reorder
 * state, item index, coroutine scope and MutableState to reorderHandle.
 */
package dev.dsh.miuixbrowser;

import unnamed.ComposeStringCallback;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class HomeReorderStartInvoker implements ComposeStringCallback {
    public HomeReorderState reorderState;
    public int index;
    public CoroutineScope dragState;
    public MutableState scope;

    @Override
    public final Object invoke() {
        return BrowserScreenKt.reorderHandle(this.reorderState, this.index, this.dragState, this.scope);
    }
}
