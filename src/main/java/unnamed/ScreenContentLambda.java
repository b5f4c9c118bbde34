/*
 * Holds the values one screen composition captured and, when the scaffold calls it with its
 * content padding, hands them with that padding, composer and change mask to
 * FingerprintScreenKt.screenContent, returning its result. invoke reads the fields at each call,
 * so whatever they hold at that moment is what screenContent receives.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/** The fingerprint page's scaffold content: FingerprintScreenKt.screenContent with the captured values. */
public final class ScreenContentLambda implements Function3<PaddingValues, Composer, Integer, Unit> {
    public LayerBackdrop backdropLayer;
    public LayerBackdrop backdropCapture;
    public ScrollBehavior scrollBehavior;
    public boolean glassActive;
    public MutableState pendingProtection;
    public MutableState hostDialogVisible;

    @Override
    public final Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        return FingerprintScreenKt.screenContent(backdropLayer, backdropCapture, scrollBehavior, glassActive,
                pendingProtection, hostDialogVisible, padding, composer, changed);
    }
}
