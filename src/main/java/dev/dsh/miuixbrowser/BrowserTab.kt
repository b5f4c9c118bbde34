/*
 * Wraps one WebView as a browser tab: it configures the view, mirrors the page state into Compose
 * state for the screen, and hands page events to nullable callbacks that the screen assigns.
 * Navigation, redirects and permission requests are decided here from the mode fields the screen
 * copies onto the tab; prompts go out through onPermissionPrompt. User scripts are installed as
 * document-start scripts and reinstalled only when a signature of them changes. Blob and data
 * downloads end up as files in the cache directory. close() must come last, because it destroys
 * the WebView.
 */
package dev.dsh.miuixbrowser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.webkit.ScriptHandler
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import dev.dsh.miuixbrowser.AppSettingsKt.SEARCH_ENGINES
import kotlin.jvm.internal.Ref
import unnamed.TabLongClickListener
import unnamed.TouchHandler

/** One browser tab: its WebView, the page state the screen shows, and the callbacks the screen sets. */
class BrowserTab(context: Context) {
    /** What a long-press on a page element reported (ElementBridge). */
    data class ElementHit(val link: String, val src: String, val tag: String)

    /** A blob: download being streamed in base64 chunks through BlobBridge into [file]. */
    class BlobSession(val file: File, var name: String, var mime: String) {
        /**
         * The stream is opened when the session is built, so the file exists from then on;
         * discardBlobSession closes it and deletes the file.
         */
        val stream: OutputStream = FileOutputStream(file)
        var keepName = false
        var written = 0L
        var finished = false
        var failed = false
    }

    /**
     * Each tab takes the next value of the companion's counter, which starts at 1.
     */
    val id = nextId++
    val appContext: Context = context.applicationContext

    var url by mutableStateOf("")
    var title by mutableStateOf("")
    var progress by mutableStateOf(0f)
    var loading by mutableStateOf(false)
    var errorText by mutableStateOf<String?>(null)
    var parked by mutableStateOf(false)
    var canGoBack by mutableStateOf(false)
    var canGoForward by mutableStateOf(false)
    var thumbnail by mutableStateOf<Bitmap?>(null)
    /**
     * updatePageHost fills this; interceptRedirect leaves every request alone while it is empty.
     */
    var pageHost = ""
    /**
     * Only applyIncognito changes this, and it also sets the cache mode and resyncs the scripts.
     */
    var incognito = false
        private set
    var openerId = -1
    var openedFromLink = false
    var customUserAgent = ""
    /**
     * Until the screen copies one over, this is the template of the first listed search engine.
     */
    var searchTemplate = SEARCH_ENGINES.first().template

    // Settings the screen copies onto each tab.
    var adblockInIncognito = false
    var blockTrackers = true
    var dntEnabled = false
    var lastDntUrl: String? = null
    /**
     * Both script switches reinstall the scripts through syncUserScripts as soon as they are set.
     */
    var scriptsEnabled = true
        set(v) { field = v; syncUserScripts() }
    var scriptsInIncognito = false
        set(v) { field = v; syncUserScripts() }
    var sameSiteNewTab = false
    /**
     * The three permission modes are read by decide and handleWebPermission: 0 asks, 1 allows, 2
     * denies; redirectMode is read the same way by interceptRedirect.
     */
    var locationMode = 0
    var cameraMode = 0
    var micMode = 0
    var redirectMode = 0
    var addressDisplay by mutableStateOf(2)
    // Copied onto the tab at each composition of the screen: the scripts are installed again only on a change.
    var webrtcDisabled = false
        set(v) { if (field != v) { field = v; syncUserScripts() } }

    // Screen callbacks.
    var onVisited: ((String, String) -> Unit)? = null
    var onOpenInNewTab: ((String) -> Unit)? = null
    var onOpenNewTab: ((String) -> Unit)? = null
    var onRequestClose: (() -> Unit)? = null
    var onUserScriptLink: ((String) -> Unit)? = null
    /**
     * The arguments are URL, user agent, Content-Disposition and MIME type; the GmBridge download
     * passes null for the user agent and MIME type.
     */
    var onDownload: ((String, String?, String?, String?) -> Unit)? = null
    var onBlobStart: ((String) -> Unit)? = null
    /**
     * The arguments are data URI, file name, MIME type and temp file path; saveDataUrl passes null
     * as the data URI.
     */
    var onBlobReady: ((String?, String, String, String) -> Unit)? = null
    var onBlobError: ((String) -> Unit)? = null
    /**
     * By default a chooser is answered at once with no file.
     */
    var onShowFileChooser: (WebChromeClient.FileChooserParams, ValueCallback<Array<Uri>>) -> Unit = BrowserFileChooserDismiss
    var onShowCustomView: ((View, WebChromeClient.CustomViewCallback) -> Unit)? = null
    var onHideCustomView: (() -> Unit)? = null
    var onPermissionPrompt: ((String, String, (Boolean) -> Unit) -> Unit)? = null
    var requestAndroidPermissions: ((Array<String>, () -> Unit) -> Unit)? = null
    var onLongPressLink: ((String) -> Unit)? = null
    var onLongPressImage: ((String) -> Unit)? = null
    var onElementLongPress: ((ElementHit) -> Unit)? = null
    var onPullRefresh: (() -> Unit)? = null

    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * cancelFileChooser answers this with null and clears it, so no callback is left unanswered
     * after close.
     */
    var pendingFileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Keyed by the UUID that startBlobDownload makes; discardBlobSession removes an entry before
     * closing it.
     */
    val blobSessions = ConcurrentHashMap<String, BlobSession>()

    @SuppressLint("SetJavaScriptEnabled")
    val webView: WebView = WebView(context)
    val fpInjector = FingerprintInjector(webView)
    /**
     * This becomes true only when the cosmetic ad-block script was registered at document start in
     * init.
     */
    var adblockDocStart = false
        private set
    private var userScripts: List<UserScript> = emptyList()
    private val scriptHandlers = ArrayList<ScriptHandler>()
    /**
     * An empty signature means nothing is installed yet, so the first sync always installs.
     */
    private var installedScriptsSignature = ""
    /**
     * At most one background prefetch runs at a time; the flag is cleared on the main thread when
     * it ends.
     */
    private var prefetchingScripts = false
    /**
     * Once set, syncUserScripts returns at once, including a sync posted by a prefetch that ends
     * after close.
     */
    private var closed = false
    /**
     * Holds the orientation from before the first lockLandscape, so that restoreOrientation can
     * put it back.
     */
    private var savedOrientation: Int? = null

    /** The page the tab stands on, also while it is parked behind the start page. */
    val effectiveUrl: String get() = if (parked) webView.url.orEmpty() else url

    init {
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            mediaPlaybackRequiresUserGesture = false
            // With multiple windows on, window.open and target=_blank go to the chrome client
            // instead of loading in place.
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        CookieManager.getInstance().setAcceptCookie(true)
        webView.webViewClient = TabWebViewClient(this)
        webView.webChromeClient = TabChromeClient(this)
        // blob: URLs are streamed to a file, and data: URLs are decoded to a file (only when
        // onBlobReady is set). Everything else goes to onDownload.
        webView.setDownloadListener { dlUrl, userAgent, contentDisposition, mimeType, _ ->
            if (dlUrl.startsWith("blob:", ignoreCase = true)) startBlobDownload(dlUrl, contentDisposition, mimeType)
            else if (dlUrl.startsWith("data:", ignoreCase = true)) onBlobReady?.let { saveDataUrl(dlUrl, it) }
            else onDownload?.invoke(dlUrl, userAgent, contentDisposition, mimeType)
        }
        webView.setOnLongClickListener(TabLongClickListener().also { it.tab = this })
        // Pull to refresh: a pull of about 4 cm at the top of the page, as in the web-app window.
        webView.setOnTouchListener(TouchHandler(0).also {
            it.startState = Ref.FloatRef()
            it.endState = Ref.FloatRef()
            // xdpi / 2.54 gives pixels per centimetre, and ×4 gives about 4 cm; at 400 dpi that is
            // 157.5 × 4 = 630 px.
            it.threshold = context.resources.displayMetrics.xdpi / 2.54f * 4f
            it.owner = this
        })
        // The lambda is evaluated on each call, so ad blocking runs in normal tabs, and in
        // incognito tabs only while adblockInIncognito is on, with later changes taking effect.
        webView.addJavascriptInterface(AdBlockBridge { !incognito || adblockInIncognito }, "MafariAdblock")
        webView.addJavascriptInterface(BlobBridge(this), "MafariBlob")
        webView.addJavascriptInterface(ElementBridge(this), "MafariElement")
        webView.addJavascriptInterface(
            GmBridge(appContext, { webView }, { link: Any? -> onOpenNewTab?.invoke(link as String) }, { dlUrl: Any?, fileName: Any? ->
                val name = fileName as String
                // A blank name gives no Content-Disposition; otherwise the name is wrapped as an
                // attachment filename.
                onDownload?.invoke(dlUrl as String, null, if (name.isBlank()) null else "attachment; filename=\"$name\"", null)
            }),
            "MafariGM",
        )
        // The fallback bridge is added only when the injector cannot register at document start.
        if (!fpInjector.docStartSupported) webView.addJavascriptInterface(FpFallbackBridge(fpInjector), "MafariFp")
        // The "stop" policy for an unprotected landing says why the page stopped, as the web-app window does.
        fpInjector.onUnprotectedBlocked = { errorText = "指纹保护：该页面未能在加载前注册保护，已停止加载" }
        // A page may only ask: the site leaves fingerprint protection when the user agrees.
        TrustedChannel.INSTANCE.install(webView) { origin ->
            webView.post { onPermissionPrompt?.invoke(origin.host, "关闭指纹保护") { ok -> if (ok) AdBlock.exemptFingerprintSite(origin.host) } }
        }
        // If the feature check or registration throws, adblockDocStart stays false.
        runCatching {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
                WebViewCompat.addDocumentStartJavaScript(webView, AdBlock.COSMETIC_JS, setOf("*"))
                adblockDocStart = true
            }
        }
    }

    /** Loads what was typed or tapped: a URL as it is, anything else through the search template. */
    fun load(input: String) {
        val target = if (looksLikeUrl(input)) input.toUrl()
        else searchTemplate.replace("%s", URLEncoder.encode(input.trim(), "UTF-8"))
        // The tab is unparked and the error cleared before loading, and the fingerprint injector
        // is prepared for the target before the request goes out.
        parked = false
        url = target
        errorText = null
        fpInjector.prepare(target)
        // The DNT header goes with this load only when dntEnabled is on.
        webView.loadUrl(target, extraRequestHeaders())
    }

    /**
     * The URL is also empty while the tab is parked, so a parked tab counts as blank.
     */
    fun isBlank(): Boolean = url.isEmpty()

    /** Shows the start page in this tab; its page stays in the WebView for [restoreFromHome]. */
    fun goHome() {
        // A tab already on the start page has nothing to park.
        if (url.isEmpty()) return
        parked = true
        url = ""
    }

    fun restoreFromHome() {
        if (!parked) return
        parked = false
        // The stored url was cleared by goHome, so it is read back from the WebView and the
        // back/forward flags are refreshed.
        url = webView.url.orEmpty()
        syncNav()
    }

    fun close() {
        // closed is set first so that later syncs do nothing. Pending blobs and the file chooser
        // are settled while the WebView still exists, and destroy comes last.
        closed = true
        for (id in blobSessions.keys.toList()) discardBlobSession(id)
        cancelFileChooser()
        scriptHandlers.forEach { runCatching { it.remove() } }
        scriptHandlers.clear()
        fpInjector.clear()
        webView.stopLoading()
        webView.destroy()
    }

    fun applyUserAgent() {
        // A blank custom agent passes null, which gives the WebView back its default user agent.
        webView.settings.userAgentString = customUserAgent.ifBlank { null }
    }

    fun applyIncognito(incognito: Boolean) {
        this.incognito = incognito
        // Incognito tabs load without the cache; the resync also applies scriptsInIncognito.
        webView.settings.cacheMode = if (incognito) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
        syncUserScripts()
    }

    fun syncNav() {
        canGoBack = webView.canGoBack()
        canGoForward = webView.canGoForward()
    }

    fun goBack() {
        // The injector is told about the one-step history move before the WebView makes it.
        fpInjector.prepareHistory(-1)
        webView.goBack()
    }

    fun extraRequestHeaders(): Map<String, String> = if (dntEnabled) mapOf("DNT" to "1") else emptyMap()

    fun updatePageHost(url: String?) {
        // A null or unparsable URL gives an empty host, because the runCatching turns the failure
        // into "".
        pageHost = runCatching { Uri.parse(url).host }.getOrNull().orEmpty()
    }

    fun setUserScripts(scripts: List<UserScript>) {
        userScripts = scripts
        syncUserScripts()
    }

    /**
     * Returns empty when scripts are off, or when the tab is incognito and scriptsInIncognito is
     * off; otherwise only the enabled scripts.
     */
    private fun activeScripts(): List<UserScript> =
        if (!scriptsEnabled || (incognito && !scriptsInIncognito)) emptyList() else userScripts.filter { it.enabled }

    /**
     * Installs the active scripts as document-start scripts, again whenever the set, a script's code or
     * match, or its count of cached @require/@resource files changes. Missing files are fetched in the
     * background first (one fetch at a time), as WebAppActivity does.
     * With 禁用 WebRTC on, the script that takes WebRTC away goes in first.
     */
    fun syncUserScripts() {
        if (closed) return
        val enabled = activeScripts()
        // For example "false|a1:123:456:2". The WebRTC switch is part of the signature, so
        // toggling it reinstalls the scripts; so does a newly cached resource, which raises the
        // count.
        val signature = "$webrtcDisabled|" + enabled.joinToString("|") {
            it.id + ":" + it.code.hashCode() + ":" + it.match.hashCode() + ":" + ScriptResources.INSTANCE.cachedCount(appContext, it.code)
        }
        // Scripts whose @require/@resource files are not cached yet.
        val missing = enabled.filter { ScriptResources.INSTANCE.missing(appContext, it.code).isNotEmpty() }
        if (missing.isNotEmpty() && !prefetchingScripts) {
            prefetchingScripts = true
            // The fetch runs off the main thread. The result is posted back to the WebView, so the
            // flag reset and any resync happen on the main thread.
            Thread {
                val changed = missing.map { ScriptResources.INSTANCE.prefetch(appContext, it.code) }.any { it }
                webView.post { prefetchingScripts = false; if (changed) syncUserScripts() }
            }.start()
        }
        // The scripts are still installed with what is cached now; a finished prefetch that
        // changed something triggers the next sync.
        if (signature == installedScriptsSignature) return
        // Old handlers are removed before new ones are added, so no script is registered twice.
        scriptHandlers.forEach { runCatching { it.remove() } }
        scriptHandlers.clear()
        // The signature is stored before the feature check, so on WebViews without document-start
        // scripts the same set is not retried on every sync.
        installedScriptsSignature = signature
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) return
        // The WebRTC blocker is added before any user script, so it takes effect before the user
        // scripts.
        if (webrtcDisabled) runCatching { scriptHandlers += WebViewCompat.addDocumentStartJavaScript(webView, NO_WEBRTC_JS, setOf("*")) }
        for (script in enabled) {
            runCatching {
                val source = UserscriptEngine.buildSource(appContext, script)
                scriptHandlers += WebViewCompat.addDocumentStartJavaScript(webView, source, setOf("*"))
            }.onFailure { Diag.log("userscript install failed ${script.name}: ${it.message}") }
        }
    }

    /** Runs the active scripts that the page has not run (the page records each run in window.__mafariSeen). */
    fun injectMissingUserScripts(view: WebView) {
        // The sync comes first, so the list here matches what is installed.
        syncUserScripts()
        val enabled = activeScripts()
        if (enabled.isEmpty()) return
        // SEEN_JS returns a JSON string, and the callback receives it JSON-encoded once more;
        // parseSeen undoes both layers.
        view.evaluateJavascript(SEEN_JS) { value ->
            val seen = parseSeen(value)
            for (script in enabled) {
                if (script.id in seen) continue
                runCatching { view.evaluateJavascript(UserscriptEngine.buildSource(appContext, script), null) }
            }
        }
    }

    /** Counts the scripts that ran in the current page. */
    fun queryRunningScripts(onResult: (Int) -> Unit) {
        webView.evaluateJavascript(SEEN_JS) { value -> onResult(parseSeen(value).size) }
    }

    /**
     * A value such as "\"[\\\"a\\\"]\"" becomes the string ["a"] and then the set {a}. For a null
     * value, the tokener yields a non-string, which falls back to "[]". Any failure gives an empty
     * set.
     */
    private fun parseSeen(value: String?): Set<String> = runCatching {
        val json = JSONTokener(value ?: "null").nextValue() as? String ?: "[]"
        val array = JSONArray(json)
        (0 until array.length()).map { array.getString(it) }.toSet()
    }.getOrDefault(emptySet())

    /** Records the element under the finger, so that a long-press on it can be reported to ElementBridge. */
    fun installElementInspector(view: WebView) {
        view.evaluateJavascript(INSPECTOR_JS, null)
    }

    /**
     * A link or image is reported to its own callback, and the press is consumed only when that
     * callback is set. A link or image without an extra, and every other element, goes on to the
     * JavaScript element report.
     */
    private fun onLongClick(): Boolean {
        val hit = webView.hitTestResult
        val extra = hit.extra
        when (hit.type) {
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> if (extra != null) { onLongPressLink?.invoke(extra); return onLongPressLink != null }
            WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ->
                if (extra != null) { onLongPressImage?.invoke(extra); return onLongPressImage != null }
        }
        if (onElementLongPress == null) return false
        // The report reaches ElementBridge only if INSPECTOR_JS ran in this page; either way the
        // press is consumed.
        webView.evaluateJavascript("window.__mafariReportElement && window.__mafariReportElement()", null)
        return true
    }

    fun captureThumbnail(view: WebView) {
        // A view that has not been laid out cannot be drawn into a bitmap.
        if (view.width <= 0 || view.height <= 0) return
        runCatching {
            val scale = 0.25f
            // At a quarter scale in RGB_565, a 1080×2000 view gives a 270×500 bitmap;
            // coerceAtLeast keeps tiny views at 1 px.
            val bitmap = Bitmap.createBitmap((view.width * scale).toInt().coerceAtLeast(1), (view.height * scale).toInt().coerceAtLeast(1), Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            canvas.scale(scale, scale)
            // Shifting by the scroll offset draws the part of the page on screen instead of its
            // top.
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)
            // If drawing throws, the previous thumbnail stays.
            thumbnail = bitmap
        }
    }

    /**
     * Decides a navigation that leaves the page: for an app link ([external]) or a jump to another site
     * without a tap, the redirect permission applies (0 ask, 1 allow, 2 block); a tapped same-site link
     * opens in a new tab when that setting is on. Returns true when it claims the request.
     */
    fun interceptRedirect(request: WebResourceRequest, external: Boolean, proceed: () -> Unit): Boolean {
        // Requests for subframes are never claimed.
        if (!request.isForMainFrame) return false
        val host = request.url.host.orEmpty()
        if (!external) {
            // Without both hosts, or for a server redirect, the request is left to the WebView.
            if (pageHost.isEmpty() || host.isEmpty() || request.isRedirect) return false
            if (request.hasGesture()) {
                // A tapped link to another page of the same site runs proceed right away when
                // sameSiteNewTab is on; the request is claimed.
                if (sameSiteNewTab && isSameSite(host, pageHost) && request.url.toString() != url) { proceed(); return true }
                return false
            }
            // An untapped navigation within the same site loads normally.
            if (isSameSite(host, pageHost)) return false
        }
        // Mode 1 lets the load through; mode 2 claims it, so it is dropped; any other value asks
        // the user.
        return when (redirectMode) {
            1 -> false
            2 -> true
            else -> {
                // With no prompt set, the navigation is not claimed and goes ahead.
                val prompt = onPermissionPrompt ?: return false
                // The prompt names the current host, or the target host when the current one is
                // empty. The request is claimed now, and proceed runs later only if the user
                // agrees.
                prompt(pageHost.ifEmpty { host }, if (external) "打开外部应用" else "跳转到 $host") { ok -> if (ok) proceed() }
                true
            }
        }
    }

    fun openRedirectInNewTab(target: String) {
        onOpenNewTab?.invoke(target)
    }

    fun launchExternalApp(uri: Uri) {
        runCatching {
            // intent: URIs are parsed as intents; anything else is opened with ACTION_VIEW.
            val intent = if (uri.scheme == "intent") Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
            else Intent(Intent.ACTION_VIEW, uri)
            // Clearing the component and selector and adding CATEGORY_BROWSABLE leaves only
            // activities that accept browsable links. NEW_TASK is needed because the application
            // context starts the activity.
            intent.component = null
            intent.selector = null
            intent.addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
        }.onFailure { Diag.log("no app for $uri") }
    }

    /** Asks per the permission mode (0 ask, 1 allow, 2 deny), then for Android's own permissions. */
    fun decide(mode: Int, host: String, label: String, androidPerms: Array<String>, anyGranted: Boolean, result: (Boolean) -> Unit) {
        // Every request is counted, whatever the mode decides.
        PrivacyStats.recordPermission(appContext, host, label)
        val grant = { ensureAndroidPermissions(androidPerms, anyGranted, result) }
        when (mode) {
            1 -> grant()
            2 -> result(false)
            else -> {
                // Without a prompt, an "ask" request is denied.
                val prompt = onPermissionPrompt ?: return result(false)
                prompt(host, label) { ok -> if (ok) grant() else result(false) }
            }
        }
    }

    private fun ensureAndroidPermissions(perms: Array<String>, anyGranted: Boolean, result: (Boolean) -> Unit) {
        fun granted(p: String) = appContext.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED
        fun satisfied() = if (anyGranted) perms.any(::granted) else perms.all(::granted)
        // An empty list, such as for protected media only, counts as granted.
        if (perms.isEmpty() || satisfied()) return result(true)
        val request = requestAndroidPermissions ?: return result(false)
        // Only the missing permissions are requested; when the request completes, the result is
        // checked again.
        request(perms.filterNot(::granted).toTypedArray()) { result(satisfied()) }
    }

    /** A page asks for the camera or microphone. */
    fun handleWebPermission(request: PermissionRequest) {
        // A request without an origin gets an empty host.
        val host = request.origin?.host.orEmpty()
        val resources = request.resources
        val video = PermissionRequest.RESOURCE_VIDEO_CAPTURE in resources
        val audio = PermissionRequest.RESOURCE_AUDIO_CAPTURE in resources
        // Only camera, microphone and protected-media resources can be granted; a request with
        // none of them is denied at once.
        val allowed = resources.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE || it == PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID }
        if (allowed.isEmpty()) return request.deny()
        val mode = when {
            // If either mode is 0 the user is asked; otherwise the stricter one wins, so camera 1
            // and microphone 2 gives 2, a denial.
            video && audio -> maxOf(cameraMode, micMode).let { if (cameraMode == 0 || micMode == 0) 0 else it }
            video -> cameraMode
            audio -> micMode
            else -> 0
        }
        // For example, "使用摄像头、使用麦克风" when both are requested; a request for protected media alone
        // takes the last label.
        val label = listOfNotNull("使用摄像头".takeIf { video }, "使用麦克风".takeIf { audio }).joinToString("、").ifEmpty { "播放受保护内容" }
        val perms = listOfNotNull("android.permission.CAMERA".takeIf { video }, "android.permission.RECORD_AUDIO".takeIf { audio }).toTypedArray()
        // anyGranted is false, so every listed Android permission must be held.
        decide(mode, host, label, perms, false) { ok -> if (ok) request.grant(allowed.toTypedArray()) else request.deny() }
    }

    /** window.open / target=_blank: a throwaway WebView catches the target URL (CreateWindowClient). */
    fun handleCreateWindow(view: WebView, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // The temp WebView is never shown. Its client only catches the URL that the new window
        // loads.
        val temp = WebView(view.context)
        temp.webViewClient = CreateWindowClient(AtomicBoolean(false), temp, this, isUserGesture)
        val transport = resultMsg.obj as? WebView.WebViewTransport ?: return false
        transport.webView = temp
        // Sending the message gives the temp view to the WebView, which loads the new window into
        // it.
        resultMsg.sendToTarget()
        return true
    }

    fun cancelFileChooser() {
        pendingFileCallback?.onReceiveValue(null)
        pendingFileCallback = null
    }

    fun lockLandscape() {
        val activity = webView.context as? android.app.Activity ?: return
        // Only the first lock saves the orientation, so repeated locks still restore the original
        // one.
        if (savedOrientation == null) savedOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    fun restoreOrientation() {
        val activity = webView.context as? android.app.Activity ?: return
        savedOrientation?.let { activity.requestedOrientation = it }
        savedOrientation = null
    }

    private fun startBlobDownload(blobUrl: String, contentDisposition: String?, mime: String?) {
        // The random id names both the session and its cache file, so concurrent blob downloads do
        // not collide.
        val id = UUID.randomUUID().toString()
        val file = File(appContext.cacheDir, "blob-$id")
        blobSessions[id] = BlobSession(file, Downloader.fileNameFrom(blobUrl, contentDisposition), mime.orEmpty())
        // JSONObject.quote turns the id and URL into JavaScript string literals before they are
        // spliced into BLOB_JS.
        webView.evaluateJavascript(BLOB_JS.replace("__ID__", JSONObject.quote(id)).replace("__URL__", JSONObject.quote(blobUrl)), null)
    }

    private fun saveDataUrl(dataUrl: String, ready: (String?, String, String, String) -> Unit) {
        // For example "data:text/plain;base64,SGk=" gives "text/plain"; "data:,hi" has a blank
        // type and falls back to application/octet-stream.
        val mime = dataUrl.substringAfter("data:").substringBefore(';').substringBefore(',').ifBlank { "application/octet-stream" }
        val file = File(appContext.cacheDir, "data-" + UUID.randomUUID())
        runCatching {
            val payload = dataUrl.substringAfter(',')
            // The payload is base64-decoded when the header ends in ;base64; otherwise it is
            // percent-decoded and taken as text bytes.
            val bytes = if (dataUrl.substringBefore(',').endsWith(";base64")) android.util.Base64.decode(payload, android.util.Base64.DEFAULT)
            else Uri.decode(payload).toByteArray()
            file.writeBytes(bytes)
            ready(null, Downloader.withExtension("download", mime), mime, file.absolutePath)
        }.onFailure { reportBlobError("无法读取该文件") }
    }

    fun discardBlobSession(id: String) {
        // Removing the session first means an unknown or already discarded id returns here, and
        // nothing else can look the session up afterwards.
        val session = blobSessions.remove(id) ?: return
        // The session's lock is held while it is marked failed and its stream closed.
        synchronized(session) {
            session.failed = true
            runCatching { session.stream.close() }
            runCatching { session.file.delete() }
        }
    }

    fun reportBlobError(message: String) {
        // The callback is posted, so the screen handles it on the main thread.
        webView.post { onBlobError?.invoke(message) }
    }

    companion object {
        private var nextId = 1

        /** A long-press on the page (TabLongClickListener): its sheet, or the element report. */
        @JvmStatic
        fun handleLongPress(tab: BrowserTab, view: View): Boolean = tab.onLongClick()

        /**
         * Pull to refresh (TouchHandler kind 0): a downward pull while the page sits at its top,
         * released past [threshold], runs onPullRefresh. Returns false so the WebView still gets
         * every touch and scrolls normally.
         */
        @JvmStatic
        fun handlePullTouch(startY: Ref.FloatRef, tab: BrowserTab, offsetY: Ref.FloatRef, threshold: Float, view: View, event: MotionEvent): Boolean {
            // Example: down at y 100, then a move to y 800 with the page at its top, gives an
            // offset of 700; releasing there with a threshold of 630 refreshes. A move that is not
            // below the start keeps the last offset.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { startY.element = event.y; offsetY.element = 0f }
                MotionEvent.ACTION_MOVE -> if (tab.webView.scrollY <= 0 && event.y > startY.element) offsetY.element = event.y - startY.element
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (offsetY.element > threshold && tab.webView.scrollY <= 0) tab.onPullRefresh?.invoke()
                    offsetY.element = 0f
                }
            }
            return false
        }

        /** 禁用 WebRTC: the page and its frames find no WebRTC constructors. */
        const val NO_WEBRTC_JS = "['RTCPeerConnection','webkitRTCPeerConnection','RTCDataChannel','RTCSessionDescription','RTCIceCandidate']" +
            ".forEach(function(k){try{Object.defineProperty(window,k,{value:undefined,writable:false,configurable:false})}catch(e){}});"

        /**
         * Returns the ids recorded in window.__mafariSeen as a JSON array string, or '[]' if
         * reading them throws.
         */
        private const val SEEN_JS =
            "(function(){try{return JSON.stringify(Object.keys(window.__mafariSeen||{}))}catch(e){return '[]'}})()"

        /**
         * The guard installs the inspector once per page. Capture-phase touch and mouse listeners
         * remember the last target. A report sends a selector with the tag plus the id, or up to
         * three classes: <span class="a b c d"> gives "span.a.b.c", along with the enclosing link
         * href and image source.
         */
        private const val INSPECTOR_JS = """(function(){
  if (window.__mafariReportElement) return;
  var last = null;
  document.addEventListener('touchstart', function (e) { last = e.target; }, true);
  document.addEventListener('mousedown', function (e) { last = e.target; }, true);
  window.__mafariReportElement = function () {
    if (!last || typeof MafariElement === 'undefined') return;
    var a = last.closest ? last.closest('a[href]') : null;
    var img = last.closest ? last.closest('img') : null;
    // The element as a CSS selector (tag, id, first classes), as element hiding takes it.
    var sel = (last.tagName || '').toLowerCase();
    if (last.id) sel += '#' + CSS.escape(last.id);
    else if (last.classList) for (var i = 0; i < last.classList.length && i < 3; i++) sel += '.' + CSS.escape(last.classList[i]);
    MafariElement.onElement(sel, a ? a.href : '', img ? (img.currentSrc || img.src) : '');
  };
})();"""

        /**
         * The blob is read in 512 KiB slices, and only the base64 part after the comma of each
         * data URL is sent, so a 1.2 MB blob goes as three chunks. Nothing is sent if begin
         * returns false. end reports the total size, and any error goes to fail.
         */
        private const val BLOB_JS = """(function(){
  var id = __ID__;
  fetch(__URL__).then(function (r) { return r.blob(); }).then(function (blob) {
    if (!MafariBlob.begin(id, blob.type || '', blob.size, '')) return;
    var size = 512 * 1024, offset = 0;
    function next() {
      if (offset >= blob.size) { MafariBlob.end(id, blob.size); return; }
      var reader = new FileReader();
      reader.onload = function () {
        MafariBlob.appendChunk(id, reader.result.substring(reader.result.indexOf(',') + 1));
        offset += size; next();
      };
      reader.onerror = function () { MafariBlob.fail(id, String(reader.error)); };
      reader.readAsDataURL(blob.slice(offset, offset + size));
    }
    next();
  }).catch(function (e) { MafariBlob.fail(id, String(e)); });
})();"""
    }
}

/** Items of the tab lists: each tab with its index in BrowserState.tabs. */
typealias TabState = IndexedValue<BrowserTab>

/** The throwaway window of [BrowserTab.handleCreateWindow] got its URL: open it as a tab with its opener. */
internal fun handleCreateWindowCapture(handled: AtomicBoolean, temp: WebView, tab: BrowserTab, linkClick: Boolean, url: String?) {
    // Blank and about:blank URLs are ignored, and the window stays open until a real URL arrives.
    if (url.isNullOrBlank() || url == "about:blank") return
    // Only the first real URL opens a tab; later loads in the same temp window are ignored.
    if (!handled.compareAndSet(false, true)) return
    // The temp view is stopped and destroyed on its own thread, after this callback returns.
    temp.post { temp.stopLoading(); temp.destroy() }
    // A tapped link goes through onOpenInNewTab; a script-opened window goes through onOpenNewTab.
    if (linkClick) tab.onOpenInNewTab?.invoke(url) else tab.onOpenNewTab?.invoke(url)
}

/** Answers a file chooser nobody shows with no file. */
val BrowserFileChooserDismiss: (WebChromeClient.FileChooserParams, ValueCallback<Array<Uri>>) -> Unit = { _, callback -> callback.onReceiveValue(null) }

/** The search template a tab takes from the settings (browserTabCallbacksSetup). */
internal val AppSettings.searchTemplate: String get() = getSearchTemplate()
