/*
 * Bundles ten stateless label bodies behind one class, so each label is an instance that differs
 * only in the kind set at construction. invoke switches on that kind and forwards scope, composer
 * and changed to the matching content function.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$BrowserScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The browser screen's other button labels: kind 0 取消, 1 导入, 2 全部删除, 3 取消, 4 保存, 5 取消, 6 保存,
 * 7 上一个, 8 下一个, 9 关闭.
 */
public final class BrowserButtonLabels implements Function3<RowScope, Composer, Integer, Unit> {
    public final byte kind;

    public BrowserButtonLabels(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Example: an instance built with kind 4 calls saveButtonContent. Kinds 3 and 5 carry the
        // same word but go to different functions, cancelEditButtonContent and
        // cancelDialogButtonContent.
        switch (kind) {
            case 0: return ComposableSingletons$BrowserScreenKt.cancelSelectionButtonContent(scope, composer, changed);
            case 1: return ComposableSingletons$BrowserScreenKt.importButtonContent(scope, composer, changed);
            case 2: return ComposableSingletons$BrowserScreenKt.deleteAllConfirmButtonContent(scope, composer, changed);
            case 3: return ComposableSingletons$BrowserScreenKt.cancelEditButtonContent(scope, composer, changed);
            case 4: return ComposableSingletons$BrowserScreenKt.saveButtonContent(scope, composer, changed);
            case 5: return ComposableSingletons$BrowserScreenKt.cancelDialogButtonContent(scope, composer, changed);
            case 6: return ComposableSingletons$BrowserScreenKt.saveDraftButtonContent(scope, composer, changed);
            case 7: return ComposableSingletons$BrowserScreenKt.previousButtonContent(scope, composer, changed);
            case 8: return ComposableSingletons$BrowserScreenKt.nextButtonContent(scope, composer, changed);
            case 9: return ComposableSingletons$BrowserScreenKt.closeButtonContent(scope, composer, changed);
            // Only 0 through 9 are valid here; any other kind fails when the label is drawn, not
            // at construction.
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
