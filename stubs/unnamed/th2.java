// Stands for androidx.webkit.WebViewCompat (androidx.webkit): b = addWebMessageListener.
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

import java.util.Set;

public final class th2 {
    private th2() {}

    public static void b(WebView webView, String jsObjectName, Set<String> allowedOriginRules, WebViewCompat.WebMessageListener listener) {
        WebViewCompat.addWebMessageListener(webView, jsObjectName, allowedOriginRules, listener);
    }
}
