package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 27: the flat fill of a glass button without a backdrop is clipped to its layer. */
public final class LayerConfigLambda implements Function1 {
    public final byte kind;

    public LayerConfigLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        ((GraphicsLayerScope) arg).setClip(true);
        return Unit.INSTANCE;
    }
}
