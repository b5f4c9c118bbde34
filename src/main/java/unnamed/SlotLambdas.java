package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$GlassKitKt;
import dev.dsh.miuixbrowser.ComposableSingletons$GlassPageTopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Shared composable slots without captures: kind 26 the glass back icon, kind 27 an empty slot;
 * kinds 28 and 29 the glass page top bar's empty content and empty back slot. */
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
            case 28: return ComposableSingletons$GlassPageTopBarKt.emptyContent(composer, changed);
            case 29: return ComposableSingletons$GlassPageTopBarKt.emptyOtherContent(composer, changed);
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
