// Stands for compose-ui's LocalHapticFeedback and LocalDensity (androidx.compose.ui.platform).
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class CompositionLocals {
    private CompositionLocals() {}

    public static final ProvidableCompositionLocal<HapticFeedback> HAPTIC = CompositionLocalsKt.getLocalHapticFeedback();
    public static final ProvidableCompositionLocal<Density> DENSITY = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<Density> LocalDensity = DENSITY;
}
