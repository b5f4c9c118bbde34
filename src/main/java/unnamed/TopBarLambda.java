/*
 * Holds a fingerprint top bar's captured backdrops, scroll behavior, back action and flags. Each
 * call passes them with the composer and mask to FingerprintScreenKt.topBarContent and returns its
 * result. The kind byte is set once in the constructor. invoke reads the other fields at call
 * time, so later assignments reach the next call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/** The fingerprint page's top bar (kind 2): FingerprintScreenKt.topBarContent with the captured values. */
public final class TopBarLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public LayerBackdrop backdropLayer;
    public boolean glassActive;
    public ScrollBehavior scrollBehavior;
    public Function0 onBack;
    public LayerBackdrop backdropCapture;
    public boolean topBarScrolled;

    public TopBarLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return FingerprintScreenKt.topBarContent(backdropLayer, glassActive, scrollBehavior, onBack, backdropCapture,
                topBarScrolled, composer, changed);
    }
}
