/*
 * Keeps an action's icon and label. Each time invoke runs, it hands them with the composer and
 * changed flags to GlassKitKt.glassBarActionContent$lambda$2.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 15: the icon of a GlassBarAction. */
public final class BarActionCapture implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ImageVector icon;
    public String label;

    public BarActionCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return GlassKitKt.glassBarActionContent$lambda$2(icon, label, composer, changed);
    }
}
