/*
 * A row slot chosen by kind that captures nothing. Invoking it runs the matching
 * ComposableSingletons content with the row scope, composer and changed mask, and returns its
 * result.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$GlassPageTopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Shared row slots without captures: kind 0 the glass page top bar's empty trailing row. */
public final class RowSlotLambdas implements Function3<RowScope, Composer, Integer, Unit> {
    public final byte kind;

    public RowSlotLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        switch (kind) {
            case 0: return ComposableSingletons$GlassPageTopBarKt.emptyRowContent(scope, composer, changed);
            // Only kind 0 is handled; any other kind throws IllegalStateException when invoked.
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
