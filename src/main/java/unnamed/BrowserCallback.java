/*
 * One-argument callback that forwards to one of two BrowserScreenKt functions, chosen by which
 * constructor built it; both calls pass along the stored tab and state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import dev.dsh.miuixbrowser.BrowserScreenKt;
import dev.dsh.miuixbrowser.BrowserTab;
import dev.dsh.miuixbrowser.ScriptMenuCommand;

import java.util.List;

/* loaded from: classes.dex */
public final class BrowserCallback implements OnValueChange {
    /**
     * Set to 0 by the no-argument constructor and 1 by the two-argument one, and selects the
     * branch in invoke.
     */
    public final byte kind;
    public BrowserTab tab;
    public MutableState scope;

    public BrowserCallback() {
        this.kind = (byte) 0;
    }

    public BrowserCallback(BrowserTab tab, MutableState scope) {
        this.kind = (byte) 1;
        this.tab = tab;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (kind) {
            // Kind 0 is built without a tab or state, so both are null here unless the public
            // fields were assigned afterwards.
            case 0:
                List<ScriptMenuCommand> commands = (List<ScriptMenuCommand>) obj;
                Object out = BrowserScreenKt.onRefreshScriptSheet(this.tab, this.scope, commands);
                return out;
            case 1:
            default:
                // Every kind other than 0 lands here and expects a single ScriptMenuCommand; any
                // other argument type fails with ClassCastException.
                ScriptMenuCommand command = (ScriptMenuCommand) obj;
                Object out2 = BrowserScreenKt.runScriptCommand(this.tab, this.scope, command);
                return out2;

        }
    }
}
