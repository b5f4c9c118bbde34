package unnamed;

import kotlin.jvm.functions.Function0;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/** How far the content has scrolled between start and end pixels, clamped to 0..1. */
public final class ScrollFractionLambda implements Function0 {
    public ScrollBehavior scrollState;
    public float start;
    public float end;

    @Override
    public final Object invoke() {
        float scrolled = -scrollState.getState().getContentOffset();
        if (end <= start) {
            return scrolled > start ? 1.0F : 0.0F;
        }
        return MutableStateFactory.coerceIn((scrolled - start) / (end - start), 0.0F, 1.0F);
    }
}
