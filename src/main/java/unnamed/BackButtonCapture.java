/*
 * Stores the back action and the caller's changed mask. On invoke it forwards them, with the
 * composer and its Integer argument, to GlassKitKt.updateGlassBackButton and returns its Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 4: restart of GlassKitKt.GlassBackButton. */
public final class BackButtonCapture implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Function0<Unit> onBack;
    public int changed;

    public BackButtonCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return GlassKitKt.updateGlassBackButton(onBack, changed, composer, force);
    }
}
