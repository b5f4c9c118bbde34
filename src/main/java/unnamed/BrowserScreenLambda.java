/*
 * Turns a Boolean argument into a BrowserScreenKt.menuGrid call with the width, column count,
 * spacing and two states held in its public fields, which must be set before invoke.
 */
package unnamed;

import dev.dsh.miuixbrowser.BrowserScreenKt;
import androidx.compose.runtime.MutableState;

/* loaded from: classes.dex */
public final class BrowserScreenLambda implements OnValueChange {
    public float width;
    public int columns;
    public float spacing;
    public MutableState firstState;
    public MutableState secondState;

    @Override
    public final Object invoke(Object obj) {
        return BrowserScreenKt.menuGrid(this.width, this.columns, this.spacing, this.firstState, this.secondState, (Boolean) obj);
    }
}
