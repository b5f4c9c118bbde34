/*
 * Wraps one InteractiveHighlight as a graphics-layer block. Each invocation casts its argument to
 * GraphicsLayerScope and passes it, with the highlight, to invokeUpdateHighlight.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import dev.dsh.miuixbrowser.InteractiveHighlight;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;

/** Moves and stretches a layer toward the press of highlight (kind 1). */
public final class HighlightRefraction implements OnValueChange {
    public final byte kind;
    public InteractiveHighlight highlight;

    public HighlightRefraction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        // An argument that is not a GraphicsLayerScope fails the cast with ClassCastException.
        return LiquidGlassKitKt.invokeUpdateHighlight(highlight, (GraphicsLayerScope) scope);
    }
}
