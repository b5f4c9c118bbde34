/*
 * Serves as the placement block of a layout: each call passes the stored measured child and the
 * placement scope to BlurEffectsKt.drawBlurredContent.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import dev.dsh.miuixbrowser.BlurEffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 1: places the blur band's child at the origin. */
public final class DrawLambda implements Function1<Placeable.PlacementScope, Unit> {
    public final byte kind;
    public Placeable placeable;

    public DrawLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Placeable.PlacementScope scope) {
        return BlurEffectsKt.drawBlurredContent(placeable, scope);
    }
}
