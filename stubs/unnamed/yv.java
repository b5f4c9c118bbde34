// Stands for CompositionLocalsKt.LocalHapticFeedback (compose-ui).
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class yv {
    private yv() {}

    public static final ProvidableCompositionLocal<HapticFeedback> l = CompositionLocalsKt.getLocalHapticFeedback();
}
