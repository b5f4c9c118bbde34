/*
 * Each invocation copies four values onto the interaction, overwriting whatever the previous call
 * wrote there.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hands the button's current drawing inputs to its interaction after each composition. */
public final class RenderLambda implements Function0<Unit> {
    public ButtonInteraction interaction;
    public RenderHolder holder;
    public State animation;
    public float alpha;
    public boolean enabled;

    @Override
    public final Unit invoke() {
        // With no interaction, nothing is written and the call just returns Unit.
        if (interaction != null) {
            interaction.holder = holder;
            interaction.animation = animation;
            interaction.alpha = alpha;
            interaction.enabled = enabled;
        }
        return Unit.INSTANCE;
    }
}
