/*
 * No-argument callback whose target is a MutableState for kind 0, which ends a custom view. For
 * any other kind the target is an InteractiveHighlight, and the call cancels touch.
 */
package dev.dsh.miuixbrowser;

import unnamed.ComposeStringCallback;
import androidx.compose.runtime.MutableState;

public final class ScopeOrHighlightInvoker implements ComposeStringCallback {
    // Selects which callback invoke() forwards to.
    public final byte kind;
    /**
     * Typed as Object because its real type depends on kind, and a mismatch fails the cast in
     * invoke.
     */
    public Object target;

    public ScopeOrHighlightInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return BrowserScreenKt$BrowserScreen$25$1.onHideCustomView((MutableState) this.target);
        }

        return InteractiveHighlight$gestureModifier$1.onTouchCancel((InteractiveHighlight) this.target);
    }
}
