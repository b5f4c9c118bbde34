/*
 * No-argument callback that passes its stored Context to one of two browser-screen functions
 * chosen by kind and returns that function's result.
 */
package unnamed;

import android.content.Context;

import dev.dsh.miuixbrowser.BrowserScreenKt;

public final class ContextLambda implements ComposeStringCallback {

    public final byte kind;
    public Context context;

    public ContextLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Context ctx = context;
        switch (kind) {
            case 0:
                return BrowserScreenKt.openBrowserContext(ctx);
            // Every kind except 0 takes the external-open path.
            default:
                return BrowserScreenKt.onOpenExternalContext(ctx);
        }
    }
}
