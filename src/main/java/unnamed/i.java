package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.AppRelease;
import dev.dsh.miuixbrowser.UpdateCheckerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The update sheet's body (kind 13): release f, onIgnore g, onUpdate e. */
public final class i implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Function1 e;
    public AppRelease f;
    public Function1 g;

    public i(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return UpdateCheckerKt.f(f, g, e, composer, changed);
    }
}
