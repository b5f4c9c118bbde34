/*
 * Records one LiquidGlassSurface call's arguments, its change mask and its defaults mask, so the
 * surface can be recomposed alone. invoke forwards them all, with the composer and the integer it
 * is handed, to LiquidGlassKitKt.invokeSurfaceRecompose and leaves the masks as stored, unlike the
 * top-bar restarts, which pass theirs through ChangedFlags.update.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs LiquidGlassKitKt.LiquidGlassSurface_8r3B23s with the resolved arguments and the caller's masks. */
public final class SurfaceLambda implements Function2<Composer, Integer, Unit> {
    public ComposeStringCallback onClick;
    public Backdrop glass;
    public Modifier modifier;
    public long color;
    public float alpha;
    public boolean enabled;
    public boolean expressiveGesture;
    public Function2 content;
    public int changed;
    public int defaults;

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return LiquidGlassKitKt.invokeSurfaceRecompose(onClick, glass, modifier, color, alpha, enabled, expressiveGesture, content, changed, defaults, composer, force);
    }
}
