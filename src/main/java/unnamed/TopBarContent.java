/*
 * Composable body for the glass top bar. It either lays out one TopBarRow from the stored fields
 * or, when Compose allows, skips the group. A non-null label takes the place of title, even when
 * it is empty.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/** The glass top bar's row: navigation, the label (or title) with its subtitle, actions and trailing content. */
public final class TopBarContent implements Function2<Composer, Integer, Unit> {
    public String title;
    public float spacing;
    public Modifier titleModifier;
    public String label;
    public String subtitle;
    public Function2 leading;
    public Function3 actions;
    public ScrollBehavior scrollState;
    public boolean showNavigation;
    public Function0 onBack;
    public Function2 trailing;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The low two bits equal 2 when no parameter changed, and with force bit 0 the composer
        // may skip. For example, changed 2 can skip, while 3 or 0 always run the row.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TopBarLayoutKt.TopBarRow(label != null ? label : title, subtitle, titleModifier, spacing, showNavigation, leading, actions, trailing, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
