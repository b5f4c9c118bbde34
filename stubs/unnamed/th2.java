// Stands for androidx.webkit.WebViewCompat (androidx.webkit): b = addWebMessageListener, a = addDocumentStartJavaScript.
package unnamed;

import android.webkit.WebView;

import androidx.webkit.ScriptHandler;
import androidx.webkit.WebViewCompat;

import java.util.Set;

public final class th2 {
    private th2() {}

    public static void b(WebView webView, String jsObjectName, Set<String> allowedOriginRules, WebViewCompat.WebMessageListener listener) {
        WebViewCompat.addWebMessageListener(webView, jsObjectName, allowedOriginRules, listener);
    }

    public static ScriptHandler a(WebView webView, String script, Set<String> allowedOriginRules) {
        return WebViewCompat.addDocumentStartJavaScript(webView, script, allowedOriginRules);
    }
}
