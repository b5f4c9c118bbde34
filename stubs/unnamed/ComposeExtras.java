// Stands for foundation's verticalScroll and rememberScrollState, WindowInsets.asPaddingValues
// (foundation-layout), animation-core's spring, and the backdrop stand-in's layerBackdrop.
package unnamed;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.kyant.backdrop.backdrops.LayerBackdropKt;

public final class ComposeExtras {
    private ComposeExtras() {}

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return FpCalls.verticalScrollDefault(modifier, state);
    }

    public static Modifier captureBackdrop(Modifier modifier, LayerBackdrop backdrop) {
        return LayerBackdropKt.layerBackdrop(modifier, backdrop);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static PaddingValues asPaddingValues(WindowInsets insets, Composer composer) {
        return FpCalls.asPaddingValues(insets, composer, 0);
    }

    /**
     * Only bit 0 of defaults is read: bits 1 and 2 don't restore spring's default stiffness or
     * threshold.
     */
    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return FpCalls.springOf(dampingRatio, stiffness, visibilityThreshold, defaults);
    }
}
