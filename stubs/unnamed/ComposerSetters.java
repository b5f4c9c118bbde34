// Stands for the node updates inlined from Compose's Layout (runtime Updater.set and reconcile with
// ComposeUiNode's setters) and for updateTransition / the transition animation behind
// Transition.animateFloat (animation-core).
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;

public final class ComposerSetters {
    private ComposerSetters() {}

    public static void set(Composer composer, Function2 setter, Object value) {
        ValueClassCalls.updaterSet(composer, setter, value);
    }

    /**
     * Compose's Updater.update skips the setter while the node is being inserted; this goes
     * through the same call as set, so the setter runs on insert too.
     */
    public static void update(Composer composer, Function2 setter, Object value) {
        ValueClassCalls.updaterSet(composer, setter, value);
    }

    public static void updateKeyHash(Composer composer) {
        ValueClassCalls.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
    }

    public static void applyKeyHash(Composer composer) {
        ValueClassCalls.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
    }

    public static Transition rememberTransition(boolean targetState, String label, Composer composer, int changed) {
        return TransitionKt.updateTransition(targetState, label, composer, changed, 0);
    }

    public static State animateValue(Transition transition, Object initialValue, Object targetValue, FiniteAnimationSpec spec, TwoWayConverter converter, Composer composer) {
        return TransitionKt.createTransitionAnimation(transition, initialValue, targetValue, spec, converter, "FloatAnimation", composer, 0);
    }
}
