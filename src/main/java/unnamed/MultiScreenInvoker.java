/*
 * A three-argument callback that hands six captured objects and its three arguments to one of two
 * screen functions, chosen by a kind byte set at construction. The six owner fields are untyped,
 * and what they hold depends on kind. For kind 0 they are the favorites store, history store,
 * browser state, tab, settings and a snapshot list. For any other kind they are an extension
 * store, a context, a coroutine scope and three mutable states.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import dev.dsh.miuixbrowser.AppRoute;
import dev.dsh.miuixbrowser.AppSettings;
import dev.dsh.miuixbrowser.BrowserScreenKt;
import dev.dsh.miuixbrowser.BrowserState;
import dev.dsh.miuixbrowser.BrowserTab;
import dev.dsh.miuixbrowser.ExtensionStore;
import dev.dsh.miuixbrowser.ExtensionsScreenKt;
import dev.dsh.miuixbrowser.FavoritesStore;
import dev.dsh.miuixbrowser.HistoryStore;

import kotlinx.coroutines.CoroutineScope;

public final class MultiScreenInvoker implements SuspendFunction3 {

    /**
     * Untyped so that one slot can carry a different type for each kind. invoke casts it, so a
     * value that does not match the kind's expected type fails with ClassCastException.
     */
    public Object syntheticOwnerA;

    public Object syntheticOwnerB;

    public Object syntheticOwnerC;

    public Object syntheticOwnerD;

    public Object syntheticOwnerE;

    public Object syntheticOwnerF;

    /** Kind flag: 0 = BrowserScreenKt, anything else = ExtensionsScreenKt. */
    public final byte kind;

    public MultiScreenInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Any kind other than 0 takes the extensions branch. In both branches p0 is the receiver
        // (library route or column scope), p1 the composer and p2 an Integer.
        switch (this.kind) {
            case 0:
                return BrowserScreenKt.openLibraryScreen(
                        (FavoritesStore) this.syntheticOwnerA,
                        (HistoryStore) this.syntheticOwnerB,
                        (BrowserState) this.syntheticOwnerC,
                        (BrowserTab) this.syntheticOwnerD,
                        (AppSettings) this.syntheticOwnerE,
                        (SnapshotStateList) this.syntheticOwnerF,
                        (AppRoute.Library) p0, (Composer) p1, (Integer) p2);
            default:
                return ExtensionsScreenKt.updateAllButton(
                        (ExtensionStore) this.syntheticOwnerA,
                        (Context) this.syntheticOwnerB,
                        (CoroutineScope) this.syntheticOwnerC,
                        (MutableState) this.syntheticOwnerD,
                        (MutableState) this.syntheticOwnerE,
                        (MutableState) this.syntheticOwnerF,
                        (ColumnScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}
