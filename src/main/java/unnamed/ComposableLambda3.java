package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$AdBlockScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The ad-block page's scoped bodies: in a column the section titles (6 启用范围, 7 订阅源, 9 推荐订阅, 10 规则管理),
 * the empty-list text (8), the rules notice (11) and the top spacer (19); in a button's row the labels
 * (12 取消, 13 删除, 14 取消, 15 订阅, 16 取消, 17 保存, 18 完成). Kinds 4 and 5 are the About page's, which kotlinc
 * compiles from AboutScreen.kt itself.
 */
public final class ComposableLambda3 implements Function3<Object, Composer, Integer, Unit> {
    public final byte kind;

    public ComposableLambda3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object scope, Composer composer, Integer changed) {
        switch (kind) {
            case 6: return ComposableSingletons$AdBlockScreenKt.enableScopeContent((ColumnScope) scope, composer, changed);
            case 7: return ComposableSingletons$AdBlockScreenKt.sourceContent((ColumnScope) scope, composer, changed);
            case 8: return ComposableSingletons$AdBlockScreenKt.emptySubscriptionContent((ColumnScope) scope, composer, changed);
            case 9: return ComposableSingletons$AdBlockScreenKt.recommendSubscriptionContent((ColumnScope) scope, composer, changed);
            case 10: return ComposableSingletons$AdBlockScreenKt.ruleManagementContent((ColumnScope) scope, composer, changed);
            case 11: return ComposableSingletons$AdBlockScreenKt.rulesSourceNoticeContent((ColumnScope) scope, composer, changed);
            case 12: return ComposableSingletons$AdBlockScreenKt.cancelSubscriptionContent((RowScope) scope, composer, changed);
            case 13: return ComposableSingletons$AdBlockScreenKt.deleteRuleContent((RowScope) scope, composer, changed);
            case 14: return ComposableSingletons$AdBlockScreenKt.cancelRuleContent((RowScope) scope, composer, changed);
            case 15: return ComposableSingletons$AdBlockScreenKt.subscribeContent((RowScope) scope, composer, changed);
            case 16: return ComposableSingletons$AdBlockScreenKt.cancelSourceContent((RowScope) scope, composer, changed);
            case 17: return ComposableSingletons$AdBlockScreenKt.saveContent((RowScope) scope, composer, changed);
            case 18: return ComposableSingletons$AdBlockScreenKt.doneContent((RowScope) scope, composer, changed);
            default: return ComposableSingletons$AdBlockScreenKt.headerTitleContent((ColumnScope) scope, composer, changed);
        }
    }
}
