/*
 * Captures one bar action's icon, label, modifier, click callback and masks. On invoke it hands
 * them, with the composer and the Integer argument, to GlassKitKt.updateGlassBarAction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of GlassKitKt.GlassBarAction. */
public final class GlassBarActionState implements Function2<Composer, Integer, Unit> {
    public ImageVector icon;
    public String label;
    public Modifier modifier;
    public Function0<Unit> onClick;
    public int changed;
    public int defaults;

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return GlassKitKt.updateGlassBarAction(icon, label, modifier, onClick, changed, defaults, composer, force);
    }
}
