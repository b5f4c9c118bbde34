/*
 * Composable content for the file chooser dialog. It takes the composer and change flags and
 * forwards them with the chooser, context, two launchers, and the picked and dismissed states.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;

import unnamed.BiInvoker;
import androidx.compose.runtime.Composer;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

public final class FileChooserInvoker implements BiInvoker {
    public ActivityResultLauncher pickerState;
    public Context context;
    public FileChooserChoice chooser;
    public MutableState onPicked;
    public MutableState onDismissed;
    public ActivityResultLauncher launchState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();

        // The call order differs from the field order: chooser and context come first, then
        // pickerState and launchState, then onPicked before onDismissed.
        return BrowserScreenKt.fileChooserDialogContent(this.chooser, this.context, this.pickerState, this.launchState, this.onPicked, this.onDismissed, composer, changed);
    }
}
