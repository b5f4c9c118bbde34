/*
 * Keeps the arguments and masks of one GlassKitKt.HapticGlassIconButton call. When Compose invokes
 * it with a composer and a force value, it hands everything to updateHapticGlassIconButton and
 * returns that result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 2: restart of GlassKitKt.HapticGlassIconButton. */
public final class HapticIconCapture implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Function0<Unit> onClick;
    public Modifier modifier;
    public Function2 content;
    public int changed;
    public int defaults;

    public HapticIconCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // The kind byte is not read here, so every invocation takes this same path.
        return GlassKitKt.updateHapticGlassIconButton(onClick, modifier, content, changed, defaults, composer, force);
    }
}
