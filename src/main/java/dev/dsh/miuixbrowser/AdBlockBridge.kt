package dev.dsh.miuixbrowser

import android.webkit.JavascriptInterface

/**
 * 页面 JS 桥 MafariAdblock：COSMETIC_JS 经它取本站元素隐藏 CSS。enabled 为 false 时一律返回空串。
 */
class AdBlockBridge(private val enabled: () -> Boolean) {

    @JavascriptInterface
    fun css(host: String?, topHost: String?): String {
        if (!enabled()) return ""
        return AdBlock.cosmeticCss(host, topHost)
    }
}
