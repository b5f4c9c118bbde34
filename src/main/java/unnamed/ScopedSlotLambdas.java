/*
 * Row slots with no captured state, chosen by kind. Each invocation forwards the row scope,
 * composer and changed mask to the matching ComposableSingletons function of the glass kit or the
 * fingerprint screen.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$GlassKitKt;
import dev.dsh.miuixbrowser.ComposableSingletons$FingerprintScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Shared row slots without captures: kind 29 the page top bar's empty actions; 27 and 28 the fingerprint confirm dialog's 取消 and 仍要开启 labels. */
public final class ScopedSlotLambdas implements Function3<RowScope, Composer, Integer, Unit> {
    public final byte kind;

    public ScopedSlotLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // The cases match by value, so their order does not matter; kinds 27 to 29 are the only
        // ones served.
        switch (kind) {
            case 29: return ComposableSingletons$GlassKitKt.emptyRowContent(scope, composer, changed);
            case 27: return ComposableSingletons$FingerprintScreenKt.cancelLabel(scope, composer, changed);
            case 28: return ComposableSingletons$FingerprintScreenKt.enableAnywayLabel(scope, composer, changed);
            // Any other kind throws IllegalStateException naming the kind, and does so only when
            // invoked.
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
