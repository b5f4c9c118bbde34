package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import dev.dsh.miuixbrowser.UiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs UiKt.IconTextAction (kind 3): icon j, label e, modifier k, active f, onClick g, masks h and i. */
public final class km implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ImageVector j;
    public String e;
    public Modifier k;
    public boolean f;
    public Function0 g;
    public int h;
    public int i;

    public km(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return UiKt.a(j, e, k, f, g, h, i, composer, force);
    }
}
