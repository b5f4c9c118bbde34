package unnamed;

import kotlin.jvm.functions.Function0;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/** Kind 0: the bar floats once the content under it has scrolled; without a scroll state it never does. */
public final class ScrollFloatingLambda implements Function0 {
    public final byte kind;
    public ScrollBehavior scrollState;

    public ScrollFloatingLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return scrollState != null && scrollState.getState().getContentOffset() < 0.0F;
    }
}
