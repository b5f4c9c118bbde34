/*
 * Adapts a three-argument callback to onSearchRequest, passing the captured scope state first,
 * then two Strings and a Function1.
 */
package dev.dsh.miuixbrowser;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import unnamed.SuspendFunction3;

public final class BrowserSearchInvoker implements SuspendFunction3 {
    public MutableState scope;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // The third argument is cast to Function1 and handed on as it is.
        return BrowserScreenKt$BrowserScreen$19$1.onSearchRequest(this.scope, str, str2, (Function1) obj3);
    }
}
