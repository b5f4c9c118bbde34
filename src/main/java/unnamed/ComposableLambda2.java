/*
 * Maps each kind to one stateless icon body, calls that body with the composer and changed flags,
 * and returns the Unit it gives back.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$AdBlockScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The ad-block page's icon bodies: kind 10 更多, 11 更新订阅, 12 删除 (a subscription), 13 移除 (a host). */
public final class ComposableLambda2 implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public ComposableLambda2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 10: return ComposableSingletons$AdBlockScreenKt.moreContent(composer, changed);
            case 11: return ComposableSingletons$AdBlockScreenKt.updateSubscriptionContent(composer, changed);
            case 12: return ComposableSingletons$AdBlockScreenKt.deleteSourceContent(composer, changed);
            // Only kinds 10, 11 and 12 are matched explicitly; kind 13 and any other value go to
            // removeContent, with no exception.
            default: return ComposableSingletons$AdBlockScreenKt.removeContent(composer, changed);
        }
    }
}
