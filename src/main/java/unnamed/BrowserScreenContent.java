/*
 * Deferred callback that passes its seven captured fields unchanged to
 * BrowserScreenKt.tabMenuAction and returns that call's result; the fields must be set before
 * invoke.
 */
package unnamed;

import android.content.Context;

import dev.dsh.miuixbrowser.BrowserScreenKt;
import dev.dsh.miuixbrowser.BrowserTab;

public final class BrowserScreenContent implements ComposeStringCallback {

    public boolean expanded;
    public Context context;
    public boolean showBar;
    public BrowserTab tab;
    public MutableHolder onTabSelect;
    public MutableHolder onClose;
    public MutableHolder onNewTab;

    @Override
    public final Object invoke() {
        return BrowserScreenKt.tabMenuAction(expanded, context, showBar, tab, onTabSelect, onClose, onNewTab);
    }
}
