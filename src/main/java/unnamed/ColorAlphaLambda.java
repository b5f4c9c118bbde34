package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;

/** Fills the glass surface with color at alpha. */
public final class ColorAlphaLambda implements OnValueChange {
    public long color;
    public float alpha;

    @Override
    public final Object invoke(Object scope) {
        return LiquidGlassKitKt.invokeFillDrawer(color, alpha, (DrawScope) scope);
    }
}
