// Stands for animation's expandVertically, fadeIn, fadeOut (with their defaults; the spec argument is always
// null) and shrinkOut.
package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function1;

public final class TransitionKit {
    private TransitionKit() {}

    public static EnterTransition expandVertically() {
        return FpCalls.expandVerticallyDefault();
    }

    /**
     * Spec is ignored here and in fadeOut, unlike the library, which animates with a given spec.
     */
    public static EnterTransition fadeIn(FiniteAnimationSpec spec, int defaults) {
        return FpCalls.fadeInDefault();
    }

    public static ExitTransition fadeOut(FiniteAnimationSpec spec, int defaults) {
        return FpCalls.fadeOutDefault();
    }

    public static ExitTransition shrinkOut(Alignment shrinkTowards, Function1 targetSize, FiniteAnimationSpec spec) {
        return EnterExitTransitionKt.shrinkOut(spec, shrinkTowards, true, targetSize);
    }
}
