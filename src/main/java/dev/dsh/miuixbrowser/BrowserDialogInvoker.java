/*
 * Adapts a four-argument callback to onDialogRequest. It passes the captured scope state first,
 * then each argument cast to String.
 */
package dev.dsh.miuixbrowser;

import androidx.compose.runtime.MutableState;
import unnamed.QuadInvoker;

public final class BrowserDialogInvoker implements QuadInvoker {
    public MutableState scope;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Any argument that is not a String fails its cast before the call is made.
        return BrowserScreenKt$BrowserScreen$25$1.onDialogRequest(this.scope, (String) obj, (String) obj2, (String) obj3, (String) obj4);
    }
}
