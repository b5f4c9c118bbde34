package dev.dsh.miuixbrowser

import android.net.Uri
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView

/** The first WebView in a view tree: the page a window shows. */
internal fun webViewIn(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
    else -> null
}

/** A request for [url] as the WebView hands it to its client: a subresource, or a tapped main-frame navigation. */
internal fun webRequest(url: String, mainFrame: Boolean = false): WebResourceRequest = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = mainFrame
    override fun isRedirect() = false
    override fun hasGesture() = mainFrame
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}

/** A started server on 127.0.0.1 that answers [path] (and what lies below it) with [body]. */
internal fun serveText(path: String, body: String): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext(path) { ex ->
        val bytes = body.toByteArray()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
    start()
}
