/*
 * A no-argument callback that passes its three fields to one of two screen functions, chosen by
 * the kind byte fixed at construction. The constructor leaves state, onBack and onOpen unset, so
 * the caller must assign them before invoke runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import dev.dsh.miuixbrowser.BrowserScreenKt;
import dev.dsh.miuixbrowser.HistoryScreenKt;

public final class BrowserOrHistoryInvoker implements ComposeStringCallback {

    /** Kind flag: 0 = BrowserScreenKt, anything else = HistoryScreenKt. */
    public final byte kind;

    public BiInvoker state;

    public MutableState onBack;

    public MutableState onOpen;

    public BrowserOrHistoryInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrowserScreenKt.favoriteEditorSave(this.state, this.onBack, this.onOpen);
            // Any kind other than 0, not only 1, takes the history-screen branch.
            default:
                return HistoryScreenKt.submitFavorite(this.state, this.onBack, this.onOpen);
        }
    }
}
