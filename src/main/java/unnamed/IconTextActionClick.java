/*
 * A click callback that keeps haptic feedback and the action it wraps. Each invocation returns
 * whatever UiKt.invokeIconTextActionClick makes of the two.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import dev.dsh.miuixbrowser.UiKt;
import kotlin.jvm.functions.Function0;

/** IconTextAction's click (kind 8): a haptic tick, then onClick. */
public final class IconTextActionClick implements Function0<Object> {
    public final byte kind;
    public HapticFeedback hapticFeedback;
    public Function0 onClick;

    public IconTextActionClick(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return UiKt.invokeIconTextActionClick(hapticFeedback, onClick);
    }
}
