package dev.dsh.miuixbrowser;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The tab's permission callbacks that PermissionSetup.kt hands over (BrowserSearchInvoker, PromptPermissionInvoker). */
final class BrowserScreenKt$BrowserScreen$19$1 {
    private BrowserScreenKt$BrowserScreen$19$1() {
    }

    /** A site's request: a prompt still pending is declined, then the new one is shown. */
    @SuppressWarnings("unchecked")
    static Object onSearchRequest(MutableState webPermPrompt, String origin, String resource, Function1 decide) {
        WebPermPrompt pending = (WebPermPrompt) webPermPrompt.getValue();
        if (pending != null) {
            pending.getDecide().invoke(false);
        }
        webPermPrompt.setValue(new WebPermPrompt(origin, resource, decide));
        return Unit.INSTANCE;
    }

    /** Android's own permissions: the completion is kept for the launcher's result, then the dialog is launched. */
    @SuppressWarnings("unchecked")
    static Object requestPermissions(ActivityResultLauncher launcher, MutableState androidPermDone, String[] perms, Function0 done) {
        androidPermDone.setValue(done);
        launcher.launch(perms);
        return Unit.INSTANCE;
    }
}
