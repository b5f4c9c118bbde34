/*
 * Maps WebChromeClient callbacks onto fields and hooks of the owning tab. Load progress and title
 * update tab state, while window, file chooser and fullscreen requests are handed to owner
 * callbacks. Permission prompts run later on the UI thread and answer WebView through the callback
 * it supplied. The fullscreen pair keeps customView and customViewCallback set only between show
 * and hide.
 */
package dev.dsh.miuixbrowser

import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

/**
 * [BrowserTab] 的进度/标题/弹窗/权限/全屏视频/文件选择器等浏览器层 WebView 回调。
 *
 * 地理定位与网页权限请求经 `webView.post` 切回主线程再处理。
 */
internal class TabChromeClient(private val owner: BrowserTab) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Example: 45 becomes 0.45f with loading still true; only 100 gives 1.0f and clears
        // loading.
        owner.progress = newProgress / 100f
        owner.loading = newProgress < 100
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        if (!title.isNullOrBlank()) owner.title = title
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String, callback: GeolocationPermissions.Callback,
    ) {
        // The final false passed to callback.invoke is retain, so WebView does not remember the
        // answer and every request goes through decide again.
        owner.webView.post {
            // 提示里显示主机名，解析不出时用原始 origin
            owner.decide(
                owner.locationMode,
                Uri.parse(origin).host ?: origin,
                "获取你的位置",
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                true,
            ) { b -> callback.invoke(origin, b, false) }
        }
    }

    override fun onCreateWindow(
        view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message,
    ): Boolean = owner.handleCreateWindow(view, isUserGesture, resultMsg)

    // window.close() from the page: the tab asks its BrowserState to close it (onRequestClose).
    override fun onCloseWindow(window: WebView) {
        owner.onRequestClose?.invoke()
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?,
    ): Boolean {
        // Returning false tells WebView that no chooser was shown; returning true means the stored
        // callback must be answered later.
        val cb = filePathCallback ?: return false
        val p = params ?: return false
        Diag.log("onShowFileChooser mode=${p.mode} hint=${p.filenameHint} accept=${p.acceptTypes?.joinToString()}")
        // mode=3 是 FileChooserParams.MODE_SAVE（@hide 常量，直写数值）
        if (p.mode == 3) {
            runCatching { Toast.makeText(owner.appContext, "收到保存请求: ${p.filenameHint}", Toast.LENGTH_SHORT).show() }
        }
        owner.cancelFileChooser() // 取消上一个未完成的选择
        owner.pendingFileCallback = cb
        owner.onShowFileChooser.invoke(p, cb)
        return true
    }

    /** 网页请求摄像头/麦克风等资源：切回主线程交给 [BrowserTab.handleWebPermission] 处理。 */
    override fun onPermissionRequest(request: PermissionRequest) {
        owner.webView.post { owner.handleWebPermission(request) }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        view ?: return
        callback ?: return
        // Only one fullscreen view exists at a time: a second request is dismissed at once and the
        // first one stays.
        if (owner.customView != null) { callback.onCustomViewHidden(); return }
        owner.customView = view
        owner.customViewCallback = callback
        owner.lockLandscape()
        owner.onShowCustomView?.invoke(view, callback)
    }

    override fun onHideCustomView() {
        // The callback is read before the fields are cleared, and WebView is told last, after
        // orientation and the UI have been restored.
        val cb = owner.customViewCallback
        owner.customView = null
        owner.customViewCallback = null
        owner.restoreOrientation()
        owner.onHideCustomView?.invoke()
        cb?.onCustomViewHidden()
    }
}
