/*
 * Keeps the tab's page state on owner in step with WebView navigation and runs the per-page
 * injections. url changes only while the tab is not parked, and pageHost follows each page start
 * and commit. loading, progress and errorText move between onPageStarted, onPageFinished and
 * onReceivedError. When adblockDocStart is off, the same adblock CSS script runs at page start and
 * again at finish, and its window flag turns the later run into a no-op once the CSS has been
 * fetched. fpInjector is told of each prepare, page start and commit.
 */
package dev.dsh.miuixbrowser

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * [BrowserTab] 的页面/请求层 WebView 回调：
 * - [shouldInterceptRequest]：交给 [AdBlock] 同步决定放行还是屏蔽；隐私模式下未开启屏蔽时一律放行；
 * - [shouldOverrideUrlLoading]：协议分发——油猴脚本安装、http(s) 跳转拦截、DNT 补发、非 http 协议唤起外部应用，
 *   最后返回是否拦截；
 * - [onPageStarted]：重置页面级状态、同步用户脚本、注入广告屏蔽 CSS、通知指纹防护注入器；
 * - [onPageFinished]：记录访问、补注入用户脚本与广告屏蔽 CSS、安装元素检查器、截取缩略图。
 */
internal class TabWebViewClient(private val owner: BrowserTab) : WebViewClient() {
    /**
     * WebView calls this off the UI thread, and a null result lets WebView load the resource
     * itself.
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? =
        if (owner.incognito && !owner.adblockInIncognito) { // 隐私模式下未开启屏蔽：不拦请求，跳过引擎查询
            null
        } else {
            AdBlock.intercept(request, owner.pageHost, owner.blockTrackers)
        }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url.toString()
        // This check comes before the scheme check, so a script link is never navigated, whatever
        // its scheme.
        if (isUserScriptUrl(url)) { // 油猴脚本 .user.js：拦下安装，回传 URL 由宿主下载解析，不导航
            owner.onUserScriptLink?.invoke(url)
            return true
        }
        // A URL with no scheme is left to WebView.
        val scheme = request.url.scheme ?: return false
        // interceptRedirect gets false here and true for external schemes below; when it returns
        // true, this load is cancelled.
        if (scheme == "http" || scheme == "https") {
            // 被拦截的跳转改在新标签页打开
            if (owner.interceptRedirect(request, false) { owner.openRedirectInNewTab(url) }) return true
        }
        // 网页防护：主框架导航先登记
        if (request.isForMainFrame && (scheme == "http" || scheme == "https")) owner.fpInjector.prepare(url)
        // DNT：未带 DNT 头的主框架普通 GET 导航，补发一次带 DNT 的请求；记住本 URL 防同址重复补发
        if (owner.dntEnabled &&
            (scheme == "http" || scheme == "https") &&
            request.isForMainFrame && request.method == "GET" &&
            !request.isRedirect &&
            request.requestHeaders["DNT"] == null &&
            url != owner.lastDntUrl
        ) {
            owner.lastDntUrl = url
            view.loadUrl(url, owner.extraRequestHeaders())
            return true
        }
        // Only the listed schemes return false here; any other scheme, such as intent or mailto,
        // falls through to the external-app path.
        when (scheme) {
            // data/file/javascript/about 与普通网页直接交给 WebView 自己加载
            "data", "file", "http", "about", "https", "javascript" -> return false
        }
        // 其他协议：未被拦截时唤起外部应用
        val launch = { owner.launchExternalApp(request.url) }
        // When interceptRedirect declines, the app is launched at once; either way WebView does
        // not load the URL.
        if (!owner.interceptRedirect(request, true, launch)) launch()
        return true
    }

    override fun onPageStarted(
        view: WebView, url: String?, favicon: Bitmap?,
    ) {
        // A parked tab keeps its stored url; pageHost becomes empty when the url is null, cannot
        // be parsed or has no host.
        if (!owner.parked && url != null) owner.url = url
        owner.pageHost = runCatching { Uri.parse(url).host }.getOrNull().orEmpty()
        owner.loading = true
        // Clearing errorText stops a failure from the previous page carrying over; onReceivedError
        // sets it again only for the main frame.
        owner.errorText = null
        owner.syncNav()
        owner.syncUserScripts()
        if (!owner.adblockDocStart) { // 文档启动期未注入广告屏蔽时，在此注入 CSS
            // The script asks the MafariAdblock bridge for CSS for the frame's host and for the
            // top frame's host, taken from the last ancestorOrigins entry, and sets
            // __mafariAdblockInit only after that call succeeds. It adds the CSS as an adopted
            // stylesheet or, failing that, as a style element under head or documentElement. A
            // MutationObserver waits until a root exists, and another one re-appends the element
            // if the page removes it.
            view.evaluateJavascript(
                "(function(){\n" +
                    "  try {\n" +
                    "    if (window.__mafariAdblockInit) return;\n" +
                    "    // 先确认桥已就绪再占位：桥没准备好时，后面的兜底注入还能再试\n" +
                    "    if (typeof MafariAdblock === 'undefined') return;\n" +
                    "    var host = location.hostname;\n" +
                    "    if (!host) return;\n" +
                    "    var topHost = host;\n" +
                    "    try {\n" +
                    "      var ao = location.ancestorOrigins;\n" +
                    "      if (ao && ao.length) topHost = new URL(ao[ao.length - 1]).hostname;\n" +
                    "    } catch (e) {}\n" +
                    "    var css = '';\n" +
                    "    try { css = MafariAdblock.css(host, topHost); } catch (e) { return; }\n" +
                    "    window.__mafariAdblockInit = 1;\n" +
                    "    if (!css) return;\n" +
                    "    // 首选 adoptedStyleSheets：不受页面 CSP（style-src）限制，严格 CSP 的站点（GitHub 等）也能生效\n" +
                    "    try {\n" +
                    "      if (typeof CSSStyleSheet === 'function' && 'adoptedStyleSheets' in document) {\n" +
                    "        var sheet = new CSSStyleSheet();\n" +
                    "        sheet.replaceSync(css);\n" +
                    "        document.adoptedStyleSheets = document.adoptedStyleSheets.concat([sheet]);\n" +
                    "        return;\n" +
                    "      }\n" +
                    "    } catch (e) {}\n" +
                    "    var st = null;\n" +
                    "    function mount() {\n" +
                    "      var root = document.head || document.documentElement;\n" +
                    "      if (!root) return false;\n" +
                    "      if (!st) {\n" +
                    "        st = document.createElement('style');\n" +
                    "        st.setAttribute('data-mafari-adblock', '1');\n" +
                    "        st.textContent = css;\n" +
                    "      }\n" +
                    // 样式节点脱离 DOM 后重新挂载
                    "      if (!st.isConnected) root.appendChild(st);\n" +
                    "      return true;\n" +
                    "    }\n" +
                    "    if (!mount()) {\n" +
                    "      var wait = new MutationObserver(function () { if (mount()) wait.disconnect(); });\n" +
                    "      wait.observe(document, { childList: true, subtree: true });\n" +
                    "    }\n" +
                    "    var watch = new MutationObserver(function () { if (st && !st.isConnected) mount(); });\n" +
                    "    if (document.documentElement) watch.observe(document.documentElement, { childList: true });\n" +
                    "  } catch (e) {}\n" +
                    "})();",
                null,
            )
        }
        owner.fpInjector.onPageStarted(url) // 通知网页防护注入器页面开始加载
        // 禁用 WebRTC without document-start scripts: the page loses WebRTC here.
        if (owner.webrtcDisabled && !owner.adblockDocStart) view.evaluateJavascript(BrowserTab.NO_WEBRTC_JS, null)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // Same parked rule as in onPageStarted: a parked tab neither takes the finished url nor
        // records a visit.
        if (!owner.parked && url != null) owner.url = url
        owner.loading = false
        owner.progress = 1f
        owner.syncNav()
        // 记录访问：回调地址为空时用标签当前地址
        val visitedUrl = url ?: owner.url
        if (!owner.parked && !visitedUrl.isNullOrEmpty()) owner.onVisited?.invoke(visitedUrl, owner.title)
        // 收尾一次兜底注入尚未注入的用户脚本
        owner.injectMissingUserScripts(view)
        if (!owner.adblockDocStart) { // 兜底注入广告屏蔽 CSS
            // This is the same script as at page start. If that run already set
            // __mafariAdblockInit, this one does nothing; otherwise it covers pages where the
            // bridge was not yet defined at start.
            view.evaluateJavascript(
                "(function(){\n" +
                    "  try {\n" +
                    "    if (window.__mafariAdblockInit) return;\n" +
                    "    // 先确认桥已就绪再占位：桥没准备好时，后面的兜底注入还能再试\n" +
                    "    if (typeof MafariAdblock === 'undefined') return;\n" +
                    "    var host = location.hostname;\n" +
                    "    if (!host) return;\n" +
                    "    var topHost = host;\n" +
                    "    try {\n" +
                    "      var ao = location.ancestorOrigins;\n" +
                    "      if (ao && ao.length) topHost = new URL(ao[ao.length - 1]).hostname;\n" +
                    "    } catch (e) {}\n" +
                    "    var css = '';\n" +
                    "    try { css = MafariAdblock.css(host, topHost); } catch (e) { return; }\n" +
                    "    window.__mafariAdblockInit = 1;\n" +
                    "    if (!css) return;\n" +
                    "    // 首选 adoptedStyleSheets：不受页面 CSP（style-src）限制，严格 CSP 的站点（GitHub 等）也能生效\n" +
                    "    try {\n" +
                    "      if (typeof CSSStyleSheet === 'function' && 'adoptedStyleSheets' in document) {\n" +
                    "        var sheet = new CSSStyleSheet();\n" +
                    "        sheet.replaceSync(css);\n" +
                    "        document.adoptedStyleSheets = document.adoptedStyleSheets.concat([sheet]);\n" +
                    "        return;\n" +
                    "      }\n" +
                    "    } catch (e) {}\n" +
                    "    var st = null;\n" +
                    "    function mount() {\n" +
                    "      var root = document.head || document.documentElement;\n" +
                    "      if (!root) return false;\n" +
                    "      if (!st) {\n" +
                    "        st = document.createElement('style');\n" +
                    "        st.setAttribute('data-mafari-adblock', '1');\n" +
                    "        st.textContent = css;\n" +
                    "      }\n" +
                    // 样式节点脱离 DOM 后重新挂载
                    "      if (!st.isConnected) root.appendChild(st);\n" +
                    "      return true;\n" +
                    "    }\n" +
                    "    if (!mount()) {\n" +
                    "      var wait = new MutationObserver(function () { if (mount()) wait.disconnect(); });\n" +
                    "      wait.observe(document, { childList: true, subtree: true });\n" +
                    "    }\n" +
                    "    var watch = new MutationObserver(function () { if (st && !st.isConnected) mount(); });\n" +
                    "    if (document.documentElement) watch.observe(document.documentElement, { childList: true });\n" +
                    "  } catch (e) {}\n" +
                    "})();",
                null,
            )
        }
        owner.updatePageHost(url)
        owner.installElementInspector(view)
        // 稍等页面渲染后再截取缩略图
        view.postDelayed({ owner.captureThumbnail(view) }, 350)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?,
    ) {
        val h = handler ?: return
        // Proxy credentials are supplied only for hosts that WebViewProxy.shouldAutoAuth accepts;
        // any other challenge, or a null host, is cancelled without asking the user.
        if (host != null && WebViewProxy.shouldAutoAuth(host)) h.proceed(WebViewProxy.authUser, WebViewProxy.authPass) else h.cancel()
    }

    override fun onReceivedError(
        view: WebView, request: WebResourceRequest, error: WebResourceError,
    ) {
        // Subresource errors are ignored, so one failed image does not mark the whole page as
        // failed.
        if (request.isForMainFrame) owner.errorText = error.description?.toString()
    }

    override fun doUpdateVisitedHistory(
        view: WebView, url: String?, isReload: Boolean,
    ) {
        // The injector is told before url, pageHost and navigation state are updated from the
        // committed address.
        owner.fpInjector.onCommitted(url) // 通知网页防护注入器新地址已提交
        if (!owner.parked && url != null) {
            owner.url = url
        }
        owner.updatePageHost(url)
        owner.syncNav()
    }
}
