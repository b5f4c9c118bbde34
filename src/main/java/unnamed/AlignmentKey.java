/*
 * Function object whose invoke picks one of four composable icon bodies by kind and passes the
 * composer and changed mask straight through.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$HistoryScreenKt;
import dev.dsh.miuixbrowser.ComposableSingletons$LiquidGlassKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Icon bodies: the Library's top-bar buttons (kind 0 搜索, 1 书签操作, 2 清空历史) and the back button's icon (3). */
public final class AlignmentKey implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public AlignmentKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Kind 3, and any value other than 0 to 2, falls to the default branch and draws the back
        // button icon.
        switch (kind) {
            case 0: return ComposableSingletons$HistoryScreenKt.searchButton(composer, changed);
            case 1: return ComposableSingletons$HistoryScreenKt.bookmarkActionsButton(composer, changed);
            case 2: return ComposableSingletons$HistoryScreenKt.clearHistoryButton(composer, changed);
            default: return ComposableSingletons$LiquidGlassKitKt.backButton(composer, changed);
        }
    }
}
