package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$GlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Shared composable slots without captures: kind 26 the glass back icon, kind 27 an empty slot. */
public final class SlotLambdas implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public SlotLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 26: return ComposableSingletons$GlassKitKt.backIcon(composer, changed);
            case 27: return ComposableSingletons$GlassKitKt.emptyContent(composer, changed);
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
