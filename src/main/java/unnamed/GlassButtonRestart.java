/*
 * Holds every argument of one GlassTopBar.GlassButton call so that Compose can re-run it. Invoking
 * it with a composer calls GlassButton again with the stored values and masks, and returns Unit.
 * The composer's integer argument is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs GlassTopBar.GlassButton with the resolved arguments and the caller's masks. */
public final class GlassButtonRestart implements Function2<Composer, Integer, Unit> {
    public Function0 onClick;
    public Modifier modifier;
    public float alpha;
    public ShapeSpec shape;
    public float size;
    public CornerSpec corner;
    public long color;
    public BorderSpec border;
    public BackgroundSpec background;
    public Function2 content;
    public int changed;
    public int changed1;
    public short defaults;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // OR-ing 1 into changed sets the lowest bit of the first mask only, and then both masks go
        // through ChangedFlags.update. The defaults value is passed on unchanged.
        GlassTopBar.GlassButton(onClick, modifier, alpha, shape, size, corner, color, border, background, content, composer,
                ChangedFlags.update(changed | 1), ChangedFlags.update(changed1), defaults);
        return Unit.INSTANCE;
    }
}
