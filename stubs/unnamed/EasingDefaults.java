// Stands for FastOutSlowInEasing (animation-core), the standard easing.
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class EasingDefaults {
    private EasingDefaults() {}

    public static final Easing Standard = EasingKt.getFastOutSlowInEasing();
}
