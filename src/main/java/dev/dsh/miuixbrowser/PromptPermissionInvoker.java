/*
 * Two-argument callback whose fields and arguments are read differently for each kind. The three
 * forms are web permission prompt content, a runtime permission request, and recording a history
 * visit.
 */
package dev.dsh.miuixbrowser;

import unnamed.BiInvoker;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

public final class PromptPermissionInvoker implements BiInvoker {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public Object prompt;
    public Object scope;

    /**
     * Builds the kind 0 form with its prompt and state already set.
     */
    public PromptPermissionInvoker(WebPermPrompt prompt, MutableState scope) {
        this.kind = 0;
        this.prompt = prompt;
        this.scope = scope;
    }

    /**
     * For other kinds, the caller assigns prompt and scope afterwards with the types that kind
     * expects.
     */
    public PromptPermissionInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int i = this.kind;
        // Kind 1 reads prompt as a launcher and the arguments as a String array and a Function0.
        // Any other kind reads prompt as a BrowserTab, scope as a HistoryStore, and both arguments
        // as Strings.
        if (i == 0) {
            return BrowserScreenKt.webPermPromptContent((WebPermPrompt) this.prompt, (MutableState) this.scope, (Composer) arg0, ((Integer) arg1).intValue());
        } else if (i == 1) {
            return BrowserScreenKt$BrowserScreen$19$1.requestPermissions((ActivityResultLauncher) this.prompt, (MutableState) this.scope, (String[]) arg0, (Function0) arg1);
        } else {
            return BrowserScreenKt$BrowserScreen$23$1.recordVisit((BrowserTab) this.prompt, (HistoryStore) this.scope, (String) arg0, (String) arg1);
        }
    }
}
