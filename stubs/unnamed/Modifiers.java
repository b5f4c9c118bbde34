// Stands for ComposedModifierKt.materialize (compose-ui) and Modifier.clickable with an interaction
// source (foundation).
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Modifiers {
    private Modifiers() {}

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Bits 2, 3 and 4 of defaults leave enabled, label and role at their defaults (true, null, null). */
    public static Modifier clickable(Modifier modifier, InteractionSource source, Indication indication, boolean enabled, String label, Function0<Unit> onClick, int defaults) {
        return ClickableCalls.clickable(modifier, (MutableInteractionSource) source, indication, (defaults & 4) != 0 || enabled, (defaults & 8) != 0 ? null : label, onClick);
    }
}
