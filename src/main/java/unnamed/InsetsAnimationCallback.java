/*
 * Base type for window-insets animation callbacks: subclasses must transform applied insets and
 * per-frame animation state, attach and detach hooks default to no-ops, and priority is fixed at
 * construction.
 */
package unnamed;

import java.util.List;

public abstract class InsetsAnimationCallback {

    public final int priority;

    public InsetsAnimationCallback(int priority) {
        this.priority = priority;
    }

    public abstract InsetsCompat onApplyInsets(InsetsCompat insets, List runningAnimations);

    public abstract AnimationState onAnimationProgress(AnimationHandle animation, AnimationState state);

    public void onAttached(AnimationHandle animation) {
    }

    public void onDetached() {
    }
}
