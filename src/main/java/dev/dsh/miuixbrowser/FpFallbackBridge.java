/*
 * Exposes FingerprintInjector.fallbackConfig to page JavaScript as fp(), returning "" whenever no
 * fallback config applies.
 */
package dev.dsh.miuixbrowser;

import android.webkit.JavascriptInterface;

public final class FpFallbackBridge {
    public static final int $stable = 8;

    private final FingerprintInjector injector;

    public FpFallbackBridge(FingerprintInjector injector) {
        super();
        this.injector = injector;
    }

    @JavascriptInterface
    public final String fp() {
        return this.injector.fallbackConfig();
    }
}
