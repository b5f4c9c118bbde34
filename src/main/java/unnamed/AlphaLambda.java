package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** Kind 2: a glass button's alpha, its own alpha times the bar's scroll fraction when there is one. */
public final class AlphaLambda implements Function0 {
    public final byte kind;
    public float alpha;
    public State state;

    public AlphaLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        float fraction = state != null ? ((Number) state.getValue()).floatValue() : 1.0F;
        return alpha * fraction;
    }
}
