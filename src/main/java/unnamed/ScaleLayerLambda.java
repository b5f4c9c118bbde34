/*
 * A graphics-layer block that sets both scale axes to the animation's current value. For example,
 * a value of 0.9 draws the content at 90 per cent of its size about the layer's transform origin.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: scales a button's content by its press animation. */
public final class ScaleLayerLambda implements Function1 {
    public final byte kind;
    public State animation;

    public ScaleLayerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        GraphicsLayerScope layer = (GraphicsLayerScope) arg;
        // The animation must hold a Number: any other value fails the cast, and a null animation
        // throws.
        float scale = ((Number) animation.getValue()).floatValue();
        layer.setScaleX(scale);
        layer.setScaleY(scale);
        return Unit.INSTANCE;
    }
}
