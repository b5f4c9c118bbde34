package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Graphics layers: kind 2 fades a button by amount times its animation; kind 3 fades the bar's
 * background in with its animation and lifts it by amount pixels of shadow.
 */
public final class LayerLambda implements Function1 {
    public final byte kind;
    public float amount;
    public State animation;

    public LayerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        GraphicsLayerScope layer = (GraphicsLayerScope) arg;
        float progress = ((Number) animation.getValue()).floatValue();
        switch (kind) {
            case 2:
                layer.setAlpha(amount * progress);
                break;
            case 3:
                layer.setAlpha(progress);
                layer.setShadowElevation(amount * progress);
                break;
            default: throw new IllegalStateException("kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
