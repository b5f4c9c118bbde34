package unnamed;

import androidx.compose.runtime.Composer;
import com.kyant.backdrop.Backdrop;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs LiquidGlassKitKt.LiquidGlassBackButton (kind 2) with the caller's arguments and mask; kind 0 is the
 * fingerprint page's back button (FingerprintScreenKt.backButtonContent).
 */
public final class BackButtonLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Backdrop glass;
    public boolean enabled;
    public ComposeStringCallback onClick;
    public int changed;
    public boolean glassActive;
    public LayerBackdrop backdropCapture;
    public boolean topBarScrolled;
    public Function0 onBack;

    public BackButtonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        if (kind == 0) {
            return FingerprintScreenKt.backButtonContent(glassActive, backdropCapture, topBarScrolled, onBack, composer, force);
        }
        return LiquidGlassKitKt.invokeBackButtonRecompose(glass, enabled, onClick, changed, composer, force);
    }
}
