package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** Kind 1: a button counts as selected while enabled and its animation is past half way. */
public final class PressedLambda implements Function0 {
    public final byte kind;
    public boolean enabled;
    public State animation;

    public PressedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return enabled && ((Number) animation.getValue()).floatValue() > 0.5F;
    }
}
