// Stands for androidx.webkit.WebViewFeature.isFeatureSupported (androidx.webkit).
package unnamed;

import androidx.webkit.WebViewFeature;

public final class FeatureFlags {
    private FeatureFlags() {}

    public static boolean get(String feature) { return WebViewFeature.isFeatureSupported(feature); }
}
