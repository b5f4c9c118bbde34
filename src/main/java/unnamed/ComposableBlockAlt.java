/*
 * Chooses one of four icon bodies by the kind set at construction and forwards the composer and
 * changed flags to it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$DownloadsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The Downloads page's task icons: kind 18 暂停, 19 继续, 20 重试, 21 删除. */
public final class ComposableBlockAlt implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public ComposableBlockAlt(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 18: return ComposableSingletons$DownloadsScreenKt.renderPauseButton(composer, changed);
            case 19: return ComposableSingletons$DownloadsScreenKt.renderContinueButton(composer, changed);
            case 20: return ComposableSingletons$DownloadsScreenKt.renderRetryButton(composer, changed);
            // The default branch catches kind 21 and every unlisted value, so a wrong kind draws
            // the delete icon instead of failing.
            default: return ComposableSingletons$DownloadsScreenKt.renderDeleteIconButton(composer, changed);
        }
    }
}
