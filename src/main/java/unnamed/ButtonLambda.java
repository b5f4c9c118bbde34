/*
 * Stores every argument of one button call so invoke can replay it. The eleven fields go in order
 * to LiquidGlassKitKt.invokeButtonRecompose, followed by the composer and the Integer argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs LiquidGlassKitKt.LiquidGlassButton_QUQKfQE with the resolved arguments and the caller's masks. */
public final class ButtonLambda implements Function2<Composer, Integer, Unit> {
    public ComposeStringCallback onClick;
    public Backdrop glass;
    public Modifier modifier;
    public float size;
    /**
     * Color is held as a long, the packed form that Compose's Color value class takes when seen
     * from Java.
     */
    public long color;
    public float alpha;
    public boolean enabled;
    public boolean expressiveGesture;
    public Function2 content;
    public int changed;
    public int defaults;

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return LiquidGlassKitKt.invokeButtonRecompose(onClick, glass, modifier, size, color, alpha, enabled, expressiveGesture, content, changed, defaults, composer, force);
    }
}
