/*
 * Holds the resolved arguments and masks of one LiquidGlassPillButton call. Compose invokes it
 * with a composer and a force value, and it forwards everything to invokePillButtonRecompose and
 * returns that result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.kyant.backdrop.Backdrop;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import dev.dsh.miuixbrowser.LiquidRole;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs LiquidGlassKitKt.LiquidGlassPillButton with the resolved arguments and the caller's masks. */
public final class PillButtonRestart implements Function2<Composer, Integer, Unit> {
    public String text;
    public ComposeStringCallback onClick;
    public Backdrop glass;
    public Modifier modifier;
    public LiquidRole role;
    public boolean enabled;
    /**
     * Unlike GlassButtonRestart, this block sets no bit: changed and defaults pass through exactly
     * as stored.
     */
    public int changed;
    public int defaults;

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        return LiquidGlassKitKt.invokePillButtonRecompose(text, onClick, glass, modifier, role, enabled, changed, defaults, composer, force);
    }
}
