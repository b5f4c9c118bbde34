/*
 * Draws a pill button's label by passing the stored text and color, with the composer and mask, to
 * LiquidGlassKitKt.invokePillLabelContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The pill button's label (kind 1): text in color. */
public final class TextLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Only stored; invoke draws the same label whatever its value.
     */
    public final byte kind;
    public String text;
    public long color;

    public TextLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return LiquidGlassKitKt.invokePillLabelContent(text, color, composer, changed);
    }
}
