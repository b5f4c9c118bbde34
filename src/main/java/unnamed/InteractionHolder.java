/*
 * A disposable-effect body. Invoking it sets attached on the held interaction and returns a result
 * whose dispose clears the flag again.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

/** Kind 0: marks the button's interaction attached while the effect lasts. */
public final class InteractionHolder implements Function1 {
    public final byte kind;
    public ButtonInteraction interaction;

    public InteractionHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        // Reading the field once means dispose clears the same object even if interaction is
        // reassigned. A null interaction skips both steps.
        final ButtonInteraction target = interaction;
        if (target != null) {
            target.attached = true;
        }
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                if (target != null) {
                    target.attached = false;
                }
            }
        };
    }
}
