// Stands for androidx.compose.animation.core.animateFloatAsState (animation-core) with its default mask.
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class AnimationUtils {
    private AnimationUtils() {}

    public static State<Float> animateFloatAsState(float targetValue, AnimationSpec<Float> spec, String label, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, spec, 0.01F, label, null, composer, changed, defaults);
    }
}
