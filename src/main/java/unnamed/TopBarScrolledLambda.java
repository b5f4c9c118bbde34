package unnamed;

import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import kotlin.jvm.functions.Function0;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;

/** Reads whether the page under the top bar of settings has scrolled (kind 1). */
public final class TopBarScrolledLambda implements Function0<Boolean> {
    public final byte kind;
    public ScrollBehavior settings;

    public TopBarScrolledLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke() {
        return LiquidGlassKitKt.invokeTopBarScrolledValue(settings);
    }
}
