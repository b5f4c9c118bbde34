package dev.dsh.miuixbrowser

import android.net.Uri
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.concurrent.atomic.AtomicInteger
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

/** A started server on 127.0.0.1 that answers [path] (and what lies below it) with [body], counting requests in [hits]. */
internal fun serveText(path: String, body: String, hits: AtomicInteger = AtomicInteger()): HttpServer = serveBytes(path, body.toByteArray(), hits)

/** The same with [bytes] as they are (an image). */
internal fun serveBytes(path: String, bytes: ByteArray, hits: AtomicInteger = AtomicInteger()): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext(path) { ex ->
        hits.incrementAndGet()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
    start()
}

/**
 * https:// hosts that the app names, sent to servers on 127.0.0.1 while a test routes them; every other
 * https host is offline. URL's handler factory can be set once a JVM, so all test classes share this one.
 */
internal object HttpsRoutes {
    private val ports = java.util.concurrent.ConcurrentHashMap<String, Int>()

    init {
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(u: URL): URLConnection =
                    ports[u.host]?.let { URL("http", "127.0.0.1", it, u.file).openConnection() } ?: throw IOException("offline: ${u.host}")
            }
        }
    }

    fun route(host: String, server: HttpServer) { ports[host] = server.address.port }

    fun clear() = ports.clear()
}
