/*
 * No-argument action over the chooser, context, launcher and the two state fields. Kind selects
 * fileChooserResult for kind 0 or showFileChooser for any other kind.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;

import unnamed.ComposeStringCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

public final class FileChooserLaunchInvoker implements ComposeStringCallback {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public ActivityResultLauncher pickerState;
    public Context context;
    public FileChooserChoice chooser;
    public MutableState onPicked;
    public MutableState onDismissed;

    public FileChooserLaunchInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Both branches pass the same arguments in the same order, so only kind tells them apart.
        // Unlike the dialog content invoker, this class has no second launcher.
        if (i == 0) {
            return BrowserScreenKt.fileChooserResult(this.chooser, this.context, this.pickerState, this.onPicked, this.onDismissed);
        }

        return BrowserScreenKt.showFileChooser(this.chooser, this.context, this.pickerState, this.onPicked, this.onDismissed);
    }
}
