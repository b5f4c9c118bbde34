/*
 * Dispatches the dialog button labels by the kind fixed in the constructor and forwards the row
 * scope, composer and changed flags unchanged to one content function per kind.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.dsh.miuixbrowser.ComposableSingletons$BrowserScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The browser screen's button labels of the page's dialogs: kind 22 取消 (file chooser), 23 下载, 24 拍照,
 * 25 录像, 26 从文件选择, 27 拒绝, 28 允许, 29 取消 (download).
 */
public final class BrowserDialogButtonLabels implements Function3<RowScope, Composer, Integer, Unit> {
    public final byte kind;

    public BrowserDialogButtonLabels(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // The kinds run from 22 to 29 rather than from zero. For example, kind 26 calls
        // pickFileButtonContent and kind 29 calls cancelTransferButtonContent.
        switch (kind) {
            case 22: return ComposableSingletons$BrowserScreenKt.cancelUploadButtonContent(scope, composer, changed);
            case 23: return ComposableSingletons$BrowserScreenKt.downloadButtonContent(scope, composer, changed);
            case 24: return ComposableSingletons$BrowserScreenKt.takePhotoButtonContent(scope, composer, changed);
            case 25: return ComposableSingletons$BrowserScreenKt.recordVideoButtonContent(scope, composer, changed);
            case 26: return ComposableSingletons$BrowserScreenKt.pickFileButtonContent(scope, composer, changed);
            case 27: return ComposableSingletons$BrowserScreenKt.rejectButtonContent(scope, composer, changed);
            case 28: return ComposableSingletons$BrowserScreenKt.allowButtonContent(scope, composer, changed);
            case 29: return ComposableSingletons$BrowserScreenKt.cancelTransferButtonContent(scope, composer, changed);
            // A kind outside 22 to 29, including the 0 to 9 used by the other label class, throws
            // IllegalStateException with the kind in its message.
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
