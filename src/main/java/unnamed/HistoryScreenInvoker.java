/*
 * A four-argument callback that passes its eight preset fields, followed by the call's four
 * arguments, to HistoryScreenKt.TabPage and returns its result. The fields are public and are not
 * set here, so the caller fills them before the first call.
 */
package unnamed;

import dev.dsh.miuixbrowser.FavoritesStore;
import dev.dsh.miuixbrowser.HistoryScreenKt;
import dev.dsh.miuixbrowser.HistoryStore;

public final class HistoryScreenInvoker implements Invocable4 {

    public FavoritesStore favorites;

    public PageState pageState;

    public PageData pageData;

    public PageAction action;

    public HistoryStore history;

    public PageState secondPageState;

    public StateHolder firstState;

    public StateHolder secondState;

    @Override
    public final Object invoke(Object v0, Object v1, Object v2, Object v3) {
        // The arguments are cast in order to item scope, Integer, composition context and Integer.
        // Arguments of any other type fail with ClassCastException.
        return HistoryScreenKt.TabPage(
                this.favorites,
                this.pageState,
                this.pageData,
                this.action,
                this.history,
                this.secondPageState,
                this.firstState,
                this.secondState,
                (ItemScope) v0,
                (Integer) v1,
                (ComposeContext) v2,
                (Integer) v3);
    }
}
