package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;

/**
 * The glass layer's graphicsLayer block: the highlight's press transform (block), then the layer's
 * alpha from the animated alpha. Kind 0 serves the backdrop layer, kind 1 the tinted fallback.
 */
public final class HighlightLambda implements OnValueChange {
    public final byte kind;
    public OnValueChange block;
    public State alpha;

    public HighlightLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        if (kind == 0) {
            return LiquidGlassKitKt.invokeContentDrawer(block, alpha, (GraphicsLayerScope) scope);
        }
        return LiquidGlassKitKt.invokeLayerDrawer(block, alpha, (GraphicsLayerScope) scope);
    }
}
