// Stands for androidx.compose.ui.ComposedModifierKt.materialize (compose-ui).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class BoxUtil {
    private BoxUtil() {}

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Stands for Modifier.clickable (foundation) with the given role; bit 8 of defaults leaves out the click label. */
    public static Modifier clickable(Modifier modifier, Object interactionSource, Object indication, boolean enabled, Direction role, kotlin.jvm.functions.Function0 onClick, int defaults) {
        return ClickableCalls.clickableWithRole(modifier, enabled, role.value, onClick);
    }
}
