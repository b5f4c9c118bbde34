/*
 * A composable slot for the page top bar's back button that keeps only the back action. Each
 * invocation passes that action, the composer and the changed mask to
 * pageTopBarBackContent$lambda$3.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 0: the page top bar's back button. */
public final class PageTopBarBackCapture implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Function0<Unit> onBack;

    public PageTopBarBackCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return GlassKitKt.pageTopBarBackContent$lambda$3(onBack, composer, changed);
    }
}
