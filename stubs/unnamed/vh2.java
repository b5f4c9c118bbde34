// Stands for androidx.webkit.WebViewFeature (androidx.webkit): b = isFeatureSupported.
package unnamed;

import androidx.webkit.WebViewFeature;

public final class vh2 {
    private vh2() {}

    public static boolean b(String feature) { return WebViewFeature.isFeatureSupported(feature); }
}
