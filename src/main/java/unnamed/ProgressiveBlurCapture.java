package unnamed;

import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.jvm.functions.Function0;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/** Kind 1: the scrolled-away share of the page top bar, the blur band's progress. */
public final class ProgressiveBlurCapture implements Function0<Float> {
    public final byte kind;
    public ScrollBehavior settings;
    public float barHeightPx;

    public ProgressiveBlurCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Float invoke() {
        return GlassKitKt.pageTopBarOffset$lambda$4(settings, barHeightPx);
    }
}
