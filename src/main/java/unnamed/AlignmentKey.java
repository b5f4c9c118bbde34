package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$LiquidGlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The back button's icon (kind 3). */
public final class AlignmentKey implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public AlignmentKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return ComposableSingletons$LiquidGlassKitKt.backButton(composer, changed);
    }
}
