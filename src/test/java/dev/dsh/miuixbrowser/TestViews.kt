package dev.dsh.miuixbrowser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** The first WebView in a view tree: the page a window shows. */
internal fun webViewIn(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
    else -> null
}
