package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.AppRelease;
import dev.dsh.miuixbrowser.UpdateCheckerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs UpdateCheckerKt.UpdateSheet (kind 2) with the caller's arguments and mask. */
public final class im implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public boolean e;
    public AppRelease i;
    public ef h;
    public Function0 f;
    public Function1 k;
    public Function1 j;
    public int g;

    public im(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return UpdateCheckerKt.e(e, i, h, f, k, j, g, composer, force);
    }
}
