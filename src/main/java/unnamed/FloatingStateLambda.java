package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** Kind 1: the bar floats once floating is set and its button animation is past half way. */
public final class FloatingStateLambda implements Function0 {
    public final byte kind;
    public boolean floating;
    public State animation;

    public FloatingStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return floating && ((Number) animation.getValue()).floatValue() > 0.5F;
    }
}
