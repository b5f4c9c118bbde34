/*
 * Forwards a long-pressed element's tag, link and image source from page JavaScript to
 * owner.onElementLongPress on the UI thread.
 */
package dev.dsh.miuixbrowser

import android.webkit.JavascriptInterface

/**
 * 元素长按命中的 JS→Kotlin 回传桥。
 */
internal class ElementBridge(private val owner: BrowserTab) {
    @JavascriptInterface
    fun onElement(tag: String, link: String, src: String) {
        // 切回主线程分发
        owner.webView.post { owner.onElementLongPress?.invoke(BrowserTab.ElementHit(link, src, tag)) }
    }
}
