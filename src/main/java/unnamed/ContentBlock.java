package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$UpdateCheckerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The "ignore this version" label (kind 9). */
public final class ContentBlock implements Function3<RowScope, Composer, Integer, Unit> {
    public final byte kind;

    public ContentBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        return ComposableSingletons$UpdateCheckerKt.ignoreVersionLabel(scope, composer, changed);
    }
}
