/*
 * Records every argument of one GlassTopBar.TopBar call, including whether it floats, plus three
 * change masks and a defaults mask, so the bar can be recomposed by itself. invoke ignores its
 * integer argument, reruns the stored call and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import com.kyant.backdrop.Backdrop;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/** Re-runs GlassTopBar.TopBar with the resolved arguments and the caller's masks. */
public final class TopBarRestart implements Function2<Composer, Integer, Unit> {
    public String title;
    public boolean floating;
    public Modifier modifier;
    public Modifier titleModifier;
    public Backdrop searchState;
    public String label;
    public String subtitle;
    public ScrollBehavior scrollState;
    public Brush brush;
    public float shadowSize;
    public float spacing;
    public ShapeSpec buttonShape;
    public float buttonAlpha;
    public float buttonSize;
    public CornerSpec buttonCorner;
    public long buttonColor;
    public BorderSpec buttonBorder;
    public BackgroundSpec buttonBackground;
    public boolean showNavigation;
    public Function0 onBack;
    public Function2 leading;
    public Function3 actions;
    public Function2 trailing;
    /**
     * Before ChangedFlags.update, this mask gets its lowest bit set, the force bit TopBarContent
     * hands to shouldExecute; a stored 4 goes in as 5.
     */
    public int changed;
    /**
     * changed1 and changed2 go through ChangedFlags.update exactly as stored.
     */
    public int changed1;
    public int changed2;
    /**
     * Passed to TopBar raw, unlike the three change masks.
     */
    public int defaults;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        GlassTopBar.TopBar(title, floating, modifier, titleModifier, searchState, label, subtitle, scrollState, brush, shadowSize, spacing,
                buttonShape, buttonAlpha, buttonSize, buttonCorner, buttonColor, buttonBorder, buttonBackground, showNavigation, onBack,
                leading, actions, trailing, composer, ChangedFlags.update(changed | 1), ChangedFlags.update(changed1),
                ChangedFlags.update(changed2), defaults);
        return Unit.INSTANCE;
    }
}
