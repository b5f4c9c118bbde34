/*
 * Forwards each URL that a temporary WebView starts loading, or is asked to load, to
 * handleCreateWindowCapture. The handled flag, target tab and link-click flag given at
 * construction are passed along with it.
 */
package dev.dsh.miuixbrowser

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import unnamed.HandledFlag

internal class CreateWindowClient(
    private val handled: HandledFlag,
    private val temp: WebView,
    private val tab: BrowserTab,
    private val linkClick: Boolean
) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        handleCreateWindowCapture(handled, temp, tab, linkClick, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        handleCreateWindowCapture(handled, temp, tab, linkClick, request.url.toString())
        // Returning true stops the temporary WebView itself from loading the requested URL.
        return true
    }
}
