/*
 * One class serves three back-button bodies, chosen by the kind fixed at construction. Each kind
 * reads only its own subset of the fields, so a caller must fill the fields for its kind before
 * the lambda runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.GlassPageTopBarKt;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: the fingerprint page's back button (FingerprintScreenKt.backButtonContent). Kind 1: the glass
 * page top bar's back slot, a GlassBackButton calling onBack. Kind 2: re-runs
 * LiquidGlassKitKt.LiquidGlassBackButton with the caller's arguments and mask.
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
        // Kind 0 reads glassActive, backdropCapture, topBarScrolled and onBack; this path reads no
        // other field.
        if (kind == 0) {
            return FingerprintScreenKt.backButtonContent(glassActive, backdropCapture, topBarScrolled, onBack, composer, force);
        }
        if (kind == 1) {
            return GlassPageTopBarKt.invokeBackButton(onBack, composer, force);
        }
        // Any kind other than 0 and 1 lands here, so kind 2 and any unlisted value both use glass,
        // enabled, onClick and changed.
        return LiquidGlassKitKt.invokeBackButtonRecompose(glass, enabled, onClick, changed, composer, force);
    }
}
