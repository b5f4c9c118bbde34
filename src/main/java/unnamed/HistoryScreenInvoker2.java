/*
 * Two-argument composable callback that forwards its captured stores, callbacks and layout numbers
 * to HistoryScreenKt.showLibraryScreen, with the given composer and change value, and returns that
 * call's result. Every field is passed as-is, so each must be set before invoke.
 */
package unnamed;

import dev.dsh.miuixbrowser.FavoritesStore;
import dev.dsh.miuixbrowser.HistoryScreenKt;
import dev.dsh.miuixbrowser.HistoryStore;

public final class HistoryScreenInvoker2 implements BiInvoker {

    public FavoritesStore favorites;
    public HistoryStore history;
    public ComposeStringCallback onClose;
    public OnValueChange onSelect;
    public int startIndex;
    public boolean expanded;
    public int columnCount;
    public int pageSize;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        Composer composerVal = (Composer) composer;
        return HistoryScreenKt.showLibraryScreen(favorites, history, onClose, onSelect, startIndex, expanded,
                columnCount, pageSize, composerVal, (Integer) changed);
    }
}
