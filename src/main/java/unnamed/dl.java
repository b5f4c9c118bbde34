package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import dev.dsh.miuixbrowser.UiKt;
import kotlin.jvm.functions.Function0;

/** IconTextAction's click (kind 8): a haptic tick (e), then onClick (f). */
public final class dl implements Function0<Object> {
    public final byte kind;
    public HapticFeedback e;
    public Function0 f;

    public dl(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return UiKt.b(e, f);
    }
}
