/*
 * No-argument callback that recomputes BrowserScreenKt.menuGridCells from its ten public fields on
 * every invoke, so the result follows the current values of the four mutable states and the
 * read-only state. All fields must be filled before the first call, as nothing here checks them.
 */
package unnamed;

import dev.dsh.miuixbrowser.BrowserScreenKt;
import dev.dsh.miuixbrowser.MenuAction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

/* loaded from: classes.dex */
public final class MenuActionLambda implements ComposeStringCallback {
    public MenuAction action;
    public boolean selected;
    public int columns;
    public int rows;
    public ImageVector menuIcon;
    public MutableState firstState;
    public MutableState secondState;
    public State state;
    public MutableState thirdState;
    public MutableState fourthState;

    @Override
    public final Object invoke() {
        return BrowserScreenKt.menuGridCells(this.action, this.selected, this.columns, this.rows, this.menuIcon, this.firstState, this.secondState, this.state, this.thirdState, this.fourthState);
    }
}
