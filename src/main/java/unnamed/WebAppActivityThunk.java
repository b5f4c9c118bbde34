/*
 * No-argument callback bound to a WebAppActivity: kind 0 returns the result of
 * WebAppActivity.isAdblockEnabled, and every other kind returns WebAppActivity.getWebView's
 * result. The activity field must be set before invoke.
 */
package unnamed;

import dev.dsh.miuixbrowser.WebAppActivity;

/* loaded from: classes.dex */
public final class WebAppActivityThunk implements ComposeStringCallback {
    public WebAppActivity activity;
    public final byte kind;

    public WebAppActivityThunk(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                Object object = (Object) WebAppActivity.isAdblockEnabled(this.activity);
                return object;
            case 1:
            default:
                Object object2 = (Object) WebAppActivity.getWebView(this.activity);
                return object2;

        }
    }
}
