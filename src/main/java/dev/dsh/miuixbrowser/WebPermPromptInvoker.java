/*
 * No-argument action on a web permission prompt and its MutableState. Kind selects allow for 0,
 * deny for 1, or dismiss for any other value.
 */
package dev.dsh.miuixbrowser;

import unnamed.ComposeStringCallback;
import androidx.compose.runtime.MutableState;

public final class WebPermPromptInvoker implements ComposeStringCallback {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    public WebPermPrompt prompt;
    public MutableState scope;

    /**
     * Builds the allow form with both fields set.
     */
    public WebPermPromptInvoker(WebPermPrompt prompt, MutableState scope) {
        this.kind = 0;
        this.prompt = prompt;
        this.scope = scope;
    }

    /**
     * For deny or dismiss, the caller sets prompt and scope after construction. Any field left
     * unset is passed on as null.
     */
    public WebPermPromptInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return BrowserScreenKt.onWebPermPromptAllow(this.prompt, this.scope);
        } else if (i == 1) {
            return BrowserScreenKt.onWebPermPromptDeny(this.prompt, this.scope);
        } else {
            return BrowserScreenKt.onWebPermPromptDismiss(this.prompt, this.scope);
        }
    }
}
