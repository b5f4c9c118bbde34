/*
 * Dispatches Downloads bodies by kind and casts the untyped scope to the scope each body expects:
 * LazyItemScope for kinds 11 to 13 and RowScope for the rest.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$DownloadsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The Downloads page's scoped bodies: list items (kind 11 下载配置, 12 文件下载, 13 the empty-list text) and the
 * delete dialog's button labels (14 取消, 15 删除).
 */
public final class ComposableBlock implements Function3<Object, Composer, Integer, Unit> {
    public final byte kind;

    public ComposableBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object scope, Composer composer, Integer changed) {
        // The scope passed in must match the kind; a RowScope given to kind 12, for instance,
        // fails with ClassCastException at the cast.
        switch (kind) {
            case 11: return ComposableSingletons$DownloadsScreenKt.renderDownloadConfigTitle((LazyItemScope) scope, composer, changed);
            case 12: return ComposableSingletons$DownloadsScreenKt.renderDownloadTitle((LazyItemScope) scope, composer, changed);
            case 13: return ComposableSingletons$DownloadsScreenKt.renderEmptyDownloadsMessage((LazyItemScope) scope, composer, changed);
            case 14: return ComposableSingletons$DownloadsScreenKt.renderCancelButton((RowScope) scope, composer, changed);
            // There is no error branch: kind 15 and any value not listed above render the delete
            // label.
            default: return ComposableSingletons$DownloadsScreenKt.renderDeleteButton((RowScope) scope, composer, changed);
        }
    }
}
