/*
 * Captures one GlassTopBar.TopBarButton call, its content slot and its two masks. When invoked it
 * replays that call, ignores the integer passed in and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.kyant.backdrop.Backdrop;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs GlassTopBar.TopBarButton with the recorded arguments and the caller's masks. */
public final class TopBarButtonRestart implements Function2<Composer, Integer, Unit> {
    public Backdrop searchState;
    public boolean enabled;
    public float alpha;
    public Function0 onClick;
    public ShapeSpec shape;
    public ColorSpec colors;
    public ColorSpec disabledColors;
    public long color;
    public CornerSpec corner;
    public float size;
    public BorderSpec border;
    public BackgroundSpec background;
    public androidx.compose.ui.Modifier modifier;
    public boolean pressed;
    public State animation;
    public Boolean selected;
    public Function2 content;
    /**
     * The lowest bit is set before ChangedFlags.update, so a stored 0 goes in as 1. That is the
     * force bit shouldExecute reads in TopBarContent.
     */
    public int changed;
    /**
     * Second change mask, given to ChangedFlags.update without the extra bit.
     */
    public int force;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        GlassTopBar.TopBarButton(searchState, enabled, alpha, onClick, shape, colors, disabledColors, color, corner, size, border,
                background, modifier, pressed, animation, selected, content, composer, ChangedFlags.update(changed | 1), ChangedFlags.update(force));
        return Unit.INSTANCE;
    }
}
