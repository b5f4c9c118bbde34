/*
 * A graphics-layer block that keeps a progress supplier. Each invocation lets
 * BlurEffectsKt.applyClampedAlpha apply it to the given layer.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import dev.dsh.miuixbrowser.BlurEffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 0: the blur band's layer alpha, its progress clamped to 0..1. */
public final class ProgressLambda implements Function1<GraphicsLayerScope, Unit> {
    /**
     * The kind is stored, but invoke never branches on it.
     */
    public final byte kind;
    public Function0 progress;

    public ProgressLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(GraphicsLayerScope scope) {
        return BlurEffectsKt.applyClampedAlpha(progress, scope);
    }
}
