package unnamed;

import androidx.compose.runtime.Composer;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs LiquidGlassKitKt.LiquidGlassBackButton (kind 2) with the caller's arguments and mask. */
public final class BackButtonLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Backdrop glass;
    public boolean enabled;
    public ComposeStringCallback onClick;
    public int changed;

    public BackButtonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return LiquidGlassKitKt.invokeBackButtonRecompose(glass, enabled, onClick, changed, composer, force);
    }
}
