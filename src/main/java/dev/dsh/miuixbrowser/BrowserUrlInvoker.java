/*
 * Adapts a four-String callback to onUrlRequest, passing the captured scope state and the
 * coroutine scope held in dialogState ahead of the four arguments.
 */
package dev.dsh.miuixbrowser;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import unnamed.QuadInvoker;

public final class BrowserUrlInvoker implements QuadInvoker {
    public MutableState scope;
    public CoroutineScope dialogState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each of the four arguments must be a String, or its cast throws.
        return BrowserScreenKt$BrowserScreen$25$1.onUrlRequest(this.scope, this.dialogState, (String) obj, (String) obj2, (String) obj3, (String) obj4);
    }
}
