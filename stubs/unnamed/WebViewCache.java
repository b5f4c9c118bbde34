// Stands for androidx.webkit.WebViewCompat.addDocumentStartJavaScript (androidx.webkit).
package unnamed;

import android.webkit.WebView;

import androidx.webkit.ScriptHandler;
import androidx.webkit.WebViewCompat;

import java.util.Set;

public final class WebViewCache {
    private WebViewCache() {}

    public static ScriptHandler install(WebView webView, String script, Set<String> allowedOriginRules) {
        return WebViewCompat.addDocumentStartJavaScript(webView, script, allowedOriginRules);
    }
}
