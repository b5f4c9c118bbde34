/*
 * Long-click listener that delegates to BrowserTab.handleLongPress with its stored tab; the
 * returned boolean tells Android whether the long press was consumed.
 */
package unnamed;

import android.view.View;

import dev.dsh.miuixbrowser.BrowserTab;

public final class TabLongClickListener implements View.OnLongClickListener {

    public BrowserTab tab;

    @Override
    public final boolean onLongClick(View view) {
        return BrowserTab.handleLongPress(tab, view);
    }
}
