package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$HistoryScreenKt;
import dev.dsh.miuixbrowser.ComposableSingletons$SettingsScreenKt;
import dev.dsh.miuixbrowser.ComposableSingletons$UpdateCheckerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Scoped label bodies: the Library's empty texts and header in a column (kind 1 no favorites yet, 2 no matching
 * favorite, 3 最近访问), the settings buttons' labels in a row (5 关闭, 6 取消, 7 保存), the "ignore this version" label (9).
 */
public final class ContentBlock implements Function3<Object, Composer, Integer, Unit> {
    public final byte kind;

    public ContentBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object scope, Composer composer, Integer changed) {
        switch (kind) {
            case 1: return ComposableSingletons$HistoryScreenKt.emptyBookmarks((ColumnScope) scope, composer, changed);
            case 2: return ComposableSingletons$HistoryScreenKt.noMatchingBookmarks((ColumnScope) scope, composer, changed);
            case 3: return ComposableSingletons$HistoryScreenKt.recentHeader((ColumnScope) scope, composer, changed);
            case 5: return ComposableSingletons$SettingsScreenKt.closeLabel((RowScope) scope, composer, changed);
            case 6: return ComposableSingletons$SettingsScreenKt.cancelLabel((RowScope) scope, composer, changed);
            case 7: return ComposableSingletons$SettingsScreenKt.saveLabel((RowScope) scope, composer, changed);
            default: return ComposableSingletons$UpdateCheckerKt.ignoreVersionLabel((RowScope) scope, composer, changed);
        }
    }
}
