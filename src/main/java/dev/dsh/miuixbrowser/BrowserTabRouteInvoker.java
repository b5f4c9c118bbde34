/*
 * Routes a single-argument callback to one of three tab actions chosen by kind. Each action
 * receives the captured scope and tab state.
 */
package dev.dsh.miuixbrowser;

import androidx.compose.runtime.MutableState;
import unnamed.OnValueChange;

public final class BrowserTabRouteInvoker implements OnValueChange {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public MutableState scope;
    public MutableState tabState;

    public BrowserTabRouteInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Kind 0 opens the String in the current tab and kind 1 opens it in a new tab. Any other
        // kind treats the argument as a BrowserTab.ElementHit, so the argument type must match the
        // kind.
        if (i == 0) {
            return BrowserScreenKt$BrowserScreen$12$1.openInCurrentTab(this.scope, this.tabState, (String) obj);
        } else if (i == 1) {
            return BrowserScreenKt$BrowserScreen$12$1.openInNewTab(this.scope, this.tabState, (String) obj);
        } else {
            return BrowserScreenKt$BrowserScreen$12$1.onElementHit(this.scope, this.tabState, (BrowserTab.ElementHit) obj);
        }
    }
}
