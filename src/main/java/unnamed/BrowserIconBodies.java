/*
 * Picks one of three icon bodies by the kind given at construction and calls it with the composer
 * and changed flags. Unlike the label classes, these bodies take no scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$BrowserScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The browser screen's shared icon bodies: kind 15 the 全部删除 icon, 16 the small 关闭 icon, 17 the 新建标签页 icon. */
public final class BrowserIconBodies implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public BrowserIconBodies(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 15: return ComposableSingletons$BrowserScreenKt.deleteAllButtonContent(composer, changed);
            case 16: return ComposableSingletons$BrowserScreenKt.closeDialogButtonContent(composer, changed);
            case 17: return ComposableSingletons$BrowserScreenKt.newTabButtonContent(composer, changed);
            // Kinds other than 15, 16 and 17 throw IllegalStateException naming the kind.
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
