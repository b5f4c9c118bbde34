package unnamed;

import androidx.compose.animation.core.Transition;
import kotlin.jvm.functions.Function0;

/**
 * Derived reads of a transition: the even kinds 8, 10, 12, 14 and 16 give its target state, the odd
 * kinds 9, 11, 13, 15 and 17 its current segment.
 */
public final class TransitionStateLambda implements Function0 {
    public final byte kind;
    public Transition state;

    public TransitionStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 8: case 10: case 12: case 14: case 16: return state.getTargetState();
            case 9: case 11: case 13: case 15: case 17: return state.getSegment();
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
