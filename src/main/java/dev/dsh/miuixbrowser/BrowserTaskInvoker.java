/*
 * Runs one of three deferred tasks selected by kind. The request, context and state fields are
 * typed loosely and are cast only inside invoke, so what each holds depends on kind.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;

import unnamed.ComposeStringCallback;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

public final class BrowserTaskInvoker implements ComposeStringCallback {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    /**
     * Holds a FileChooserChoice, a DownloadRequest or a ClearRange, depending on kind.
     */
    public Object request;
    public Object context;
    public Object state;
    public MutableState scope;

    public BrowserTaskInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 reads context as a Context and state as a launcher. Kind 1 reads state as a
        // CoroutineScope and passes context as the last argument. Other kinds read both fields as
        // MutableState. A field set for the wrong kind fails its cast here.
        if (i == 0) {
            return BrowserScreenKt.applyFileChooserChoice((FileChooserChoice) this.request, (Context) this.context, (ActivityResultLauncher) this.state, this.scope);
        } else if (i == 1) {
            return BrowserScreenKt.startDownloadRequest((DownloadRequest) this.request, (CoroutineScope) this.state, this.scope, (Context) this.context);
        } else {
            return HistoryScreenKt.confirmClearRange((ClearRange) this.request, this.scope, (MutableState) this.context, (MutableState) this.state);
        }
    }
}
