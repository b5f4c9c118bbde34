/*
 * Handles navigation and loading events for the web app's WebView, reading and writing state on
 * the owning WebAppActivity. Navigation requests are sorted by scheme and site: listed local
 * schemes and same-site http(s) stay in the view, gesture-driven cross-site main-frame jumps go to
 * the browser, and intent links and unknown schemes go to the system. Page start and finish toggle
 * the progress bar. When no document-start scripts were installed, they also evaluate the
 * cosmetic-filter script, and at start the WebRTC-disabling script. The fingerprint injector hears
 * about prepared main-frame URLs, page starts and committed history entries, and the committed
 * host feeds request interception.
 */
package dev.dsh.miuixbrowser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class WebAppActivity$configureWebView$4 extends WebViewClient {
	/**
	 * The activity whose progress, pageHost, settings, fpInjector, cosmeticDocStart and startHost
	 * this client reads and writes; it is set once in the constructor.
	 */
	final WebAppActivity this$0;

	public WebAppActivity$configureWebView$4(WebAppActivity $receiver) {
		super();
		this.this$0 = $receiver;
	}

	/**
	 * Target of the 600 ms delayed post in onPageFinished, which reads the page color a second
	 * time.
	 */
	private static final void onPageFinished$lambda$0(WebAppActivity this$0) {
		this$0.syncThemeColor();
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// The injector hears about the committed URL before the host is parsed, so it is told even
		// when the URL has no usable host.
		this$0.fpInjector.onCommitted(url);
		Object parsed;
		try {
			// Parsing is wrapped so an exception becomes a failure marker instead of escaping the
			// callback; a failure is then treated as a null host.
			parsed = Uri.parse(url).getHost();
		} catch (Throwable t) {
			parsed = ResultKt.createFailure(t);
		}

		String host = (String) (parsed instanceof Result.Failure ? null : parsed);
		if (host != null) {
			// A missing or blank host leaves pageHost at its previous value, so interception keeps
			// using the last real site. For example, about:blank has a null host.
			String mainHost = StringsKt.isBlank(host) ? null : host;
			if (mainHost != null) {
				this$0.pageHost = mainHost;
			}
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Hides the bar on finish, whatever onProgressChanged last set.
		this$0.progress.setVisibility(View.GONE);
		// 补注入尚未运行的用户脚本，不重复执行已在运行的脚本
		this$0.injectMissingUserScripts(view);
		// Same script as in onPageStarted. Running it twice does no harm: once a run has got CSS
		// from the bridge it sets the init flag, and later runs return early.
		if (!this$0.cosmeticDocStart) { // 文档起始脚本未安装时，在此补注入净化样式
			view.evaluateJavascript("(function(){\n  try {\n    if (window.__mafariAdblockInit) return;\n    // 先确认桥已就绪再占位：桥没准备好时，后面的兜底注入还能再试\n    if (typeof MafariAdblock === 'undefined') return;\n    var host = location.hostname;\n    if (!host) return;\n    var topHost = host;\n    try {\n      var ao = location.ancestorOrigins;\n      if (ao && ao.length) topHost = new URL(ao[ao.length - 1]).hostname;\n    } catch (e) {}\n    var css = '';\n    try { css = MafariAdblock.css(host, topHost); } catch (e) { return; }\n    window.__mafariAdblockInit = 1;\n    if (!css) return;\n    // 首选 adoptedStyleSheets：不受页面 CSP（style-src）限制，严格 CSP 的站点（GitHub 等）也能生效\n    try {\n      if (typeof CSSStyleSheet === 'function' && 'adoptedStyleSheets' in document) {\n        var sheet = new CSSStyleSheet();\n        sheet.replaceSync(css);\n        document.adoptedStyleSheets = document.adoptedStyleSheets.concat([sheet]);\n        return;\n      }\n    } catch (e) {}\n    var st = null;\n    function mount() {\n      var root = document.head || document.documentElement;\n      if (!root) return false;\n      if (!st) {\n        st = document.createElement('style');\n        st.setAttribute('data-mafari-adblock', '1');\n        st.textContent = css;\n      }\n      if (!st.isConnected) root.appendChild(st);\n      return true;\n    }\n    if (!mount()) {\n      var wait = new MutationObserver(function () { if (mount()) wait.disconnect(); });\n      wait.observe(document, { childList: true, subtree: true });\n    }\n    var watch = new MutationObserver(function () { if (st && !st.isConnected) mount(); });\n    if (document.documentElement) watch.observe(document.documentElement, { childList: true });\n  } catch (e) {}\n})();", null);
		}

		// Reads the page color now, and again after 600 ms through the lambda above.
		this$0.syncThemeColor();
		// 稍后再取一次页面底色
		view.postDelayed(() -> onPageFinished$lambda$0(this$0), 600L);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Shown at start; onProgressChanged then sets the exact value and hides the bar at 100.
		this$0.progress.setVisibility(View.VISIBLE);
		// 文档起始脚本未安装时，在页面开始时注入净化样式
		if (!this$0.cosmeticDocStart) {
			view.evaluateJavascript("(function(){\n  try {\n    if (window.__mafariAdblockInit) return;\n    // 先确认桥已就绪再占位：桥没准备好时，后面的兜底注入还能再试\n    if (typeof MafariAdblock === 'undefined') return;\n    var host = location.hostname;\n    if (!host) return;\n    var topHost = host;\n    try {\n      var ao = location.ancestorOrigins;\n      if (ao && ao.length) topHost = new URL(ao[ao.length - 1]).hostname;\n    } catch (e) {}\n    var css = '';\n    try { css = MafariAdblock.css(host, topHost); } catch (e) { return; }\n    window.__mafariAdblockInit = 1;\n    if (!css) return;\n    // 首选 adoptedStyleSheets：不受页面 CSP（style-src）限制，严格 CSP 的站点（GitHub 等）也能生效\n    try {\n      if (typeof CSSStyleSheet === 'function' && 'adoptedStyleSheets' in document) {\n        var sheet = new CSSStyleSheet();\n        sheet.replaceSync(css);\n        document.adoptedStyleSheets = document.adoptedStyleSheets.concat([sheet]);\n        return;\n      }\n    } catch (e) {}\n    var st = null;\n    function mount() {\n      var root = document.head || document.documentElement;\n      if (!root) return false;\n      if (!st) {\n        st = document.createElement('style');\n        st.setAttribute('data-mafari-adblock', '1');\n        st.textContent = css;\n      }\n      if (!st.isConnected) root.appendChild(st);\n      return true;\n    }\n    if (!mount()) {\n      var wait = new MutationObserver(function () { if (mount()) wait.disconnect(); });\n      wait.observe(document, { childList: true, subtree: true });\n    }\n    var watch = new MutationObserver(function () { if (st && !st.isConnected) mount(); });\n    if (document.documentElement) watch.observe(document.documentElement, { childList: true });\n  } catch (e) {}\n})();", null);
		}

		// Called after the cosmetic script is queued, with the URL of the page that is starting.
		this$0.fpInjector.onPageStarted(url);
		// 禁用 WebRTC without document-start scripts: the page loses WebRTC here.
		if (!this$0.cosmeticDocStart && this$0.settings.getWebrtcDisabled()) view.evaluateJavascript(BrowserTab.NO_WEBRTC_JS, null);
	}

	// 主框架加载出错时显示可重试的自绘错误页
	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		// Only main-frame errors replace the page; failed images, scripts or frames are ignored. A
		// null description becomes an empty label on the error page.
		if (request.isForMainFrame()) {
			String failedUrl = request.getUrl().toString();
			CharSequence description = error.getDescription();
			String string = description != null ? description.toString() : null;
			if (string == null) {
				string = "";
			}

			this$0.showErrorPage(view, failedUrl, string);
		}
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		// Answers automatically only when a host is given and the proxy accepts it; every other
		// challenge is cancelled, so no prompt is shown.
		if (host != null && WebViewProxy.INSTANCE.shouldAutoAuth(host)) {
			handler.proceed(WebViewProxy.INSTANCE.getAuthUser(), WebViewProxy.INSTANCE.getAuthPass());
		} else {
			handler.cancel();
		}
	}

	// 渲染进程崩溃时关闭本页面
	@Override
	public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
		// Returning true tells WebView the render crash is handled, so the app process keeps
		// running; the activity closes because its WebView can no longer be used.
		this$0.finish();
		return true;
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		// Returning null lets WebView fetch the resource normally. With ad blocking on, AdBlock
		// decides using the current pageHost as page context and the tracking-script setting.
		if (!this$0.settings.getAdblockInWebApp()) {
			return null;
		} else {
			return AdBlock.INSTANCE.intercept(request, this$0.pageHost, this$0.settings.getBlockTrackingScripts());
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		Uri uri = request.getUrl();
		String scheme = uri.getScheme();
		if (scheme != null) {
			// Lower-cased with Locale.ROOT so "HTTPS" and "https" hit the same case labels on any
			// device locale.
			scheme = scheme.toLowerCase(Locale.ROOT);
		}

		if (scheme != null) {
			switch (scheme) {
			case "blob":
			case "data":
			case "file":
			case "about":
			case "javascript":
				// Returning false keeps these local and script schemes inside the WebView.
				return false;
			case "http":
			case "https": {
				// 用户手势触发的跨站点主框架跳转交给浏览器打开，同站点留在应用内
				String host = uri.getHost();
				if (host == null) {
					host = "";
				}

				// Example: with startHost on one site, a tapped main-frame link to another site
				// opens in the browser. The same jump stays in the app if it comes by redirect,
				// has no gesture, or happens in a subframe. An empty host never leaves.
				if (host.length() > 0 && !BrowserStateKt.isSameSite(host, this$0.startHost) && request.hasGesture()) {
					if (!request.isRedirect() && request.isForMainFrame()) {
						this$0.openInBrowser(uri);
						return true;
					}
				}

				// Only main-frame loads that stay in the app prepare the fingerprint injector
				// first; subframes load without it.
				if (request.isForMainFrame()) {
					this$0.fpInjector.prepare(uri.toString());
					return false;
				}

				return false;
			}
			case "intent": {
				// intent:// 交给系统处理，失败时回退到其中的 browser_fallback_url
				this$0.launchIntentUri(uri.toString());
				// Returning true stops WebView from trying to load the intent URL itself.
				return true;
			}
			}
		}

		// 其余协议（如各类 App 深链）交给系统处理，失败则忽略
		try {
			// Reached for a null scheme or any scheme not listed above. Both paths return true, so
			// WebView never loads such a URL, even when no app handles it.
			this$0.startActivity(new Intent("android.intent.action.VIEW", uri));
			return true;
		} catch (Throwable t) {
			ResultKt.createFailure(t);
			return true;
		}
	}
}
