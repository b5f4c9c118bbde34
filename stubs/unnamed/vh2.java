// Stands for the checks inlined from WebSettingsCompat.setAlgorithmicDarkeningAllowed (androidx.webkit): field b = WebViewFeatureInternal.ALGORITHMIC_DARKENING (a =
// isSupportedByWebView), a() = WebViewFeatureInternal.getUnsupportedOperationException.
package unnamed;

import androidx.webkit.internal.WebViewFeatureInternal;

public final class vh2 {
    private vh2() {}

    public static final Feature b = new Feature();

    public static UnsupportedOperationException a() { return WebViewFeatureInternal.getUnsupportedOperationException(); }

    public static final class Feature {
        private Feature() {}

        public boolean a() { return WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView(); }
    }
}
