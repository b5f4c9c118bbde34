/*
 * Stores the resolved arguments of one floating action button call and replays them on invoke. It
 * passes onClick, glass, modifier, isPrimary, content and both masks to
 * LiquidGlassKitKt.invokeFabRecompose, then the composer and the Integer argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs LiquidGlassKitKt.LiquidGlassFab (kind 2) with the resolved arguments and the caller's masks. */
public final class FabLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ComposeStringCallback onClick;
    public Backdrop glass;
    public Modifier modifier;
    public boolean isPrimary;
    public Function2 content;
    public int changed;
    public int defaults;

    public FabLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return LiquidGlassKitKt.invokeFabRecompose(onClick, glass, modifier, isPrimary, content, changed, defaults, composer, force);
    }
}
