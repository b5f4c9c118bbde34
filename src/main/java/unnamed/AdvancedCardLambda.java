/*
 * Function object standing in for a composable card body. invoke forwards the stored glass flag,
 * backdrop layer and dialog-visibility state, together with the scope, composer and changed mask
 * it receives, to FingerprintScreenKt.advancedCardContent.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import dev.dsh.miuixbrowser.FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The fingerprint page's advanced card (kind 1): FingerprintScreenKt.advancedCardContent. */
public final class AdvancedCardLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final byte kind;
    public boolean glassActive;
    public LayerBackdrop backdropLayer;
    /**
     * These public fields are set after construction and must be assigned before Compose calls
     * invoke, which passes them through unchanged.
     */
    public MutableState hostDialogVisible;

    public AdvancedCardLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        return FingerprintScreenKt.advancedCardContent(glassActive, backdropLayer, hostDialogVisible, scope, composer,
                changed);
    }
}
