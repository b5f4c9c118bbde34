/*
 * Robolectric tests for the user script pipeline, run against a loopback HTTP server on a port the
 * system picks. They cover installing a script from its URL, waiting for its @require resources,
 * building the page source, and GmBridge's per-script values, cookie limits and request relay. The
 * @Before method starts the server and sets base, and every test that reaches the network builds
 * its URLs from base. Any path the server does not know answers with the request's method and
 * body, so the request test can check what GmBridge actually sent.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserScriptsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: HttpServer
    private lateinit var base: String

    private val script = """
        // ==UserScript==
        // @name        Page Greeter
        // @match       https://example.org/*
        // @require     %BASE%/lib.js
        // @require     data:text/javascript,var%20sum%3D1+2;
        // @run-at      document-start
        // ==/UserScript==
        greet(GM_getValue('n', 0));
    """.trimIndent()

    @Before fun serve() {
        // Port 0 lets the system pick a free port, and the second 0 asks for the default backlog.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        base = "http://127.0.0.1:${server.address.port}"
        // One catch-all context routes by path. The else branch yields, for example, "POST ping",
        // which xmlHttpRequestFetchesThroughTheBridge expects.
        server.createContext("/") { ex ->
            val body = when (ex.requestURI.path) {
                "/greeter.user.js" -> script.replace("%BASE%", base)
                "/lib.js" -> "function greet(n) { document.title = 'hi ' + n; }"
                else -> ex.requestMethod + " " + ex.requestBody.readBytes().decodeToString()
            }.toByteArray()
            // Every path answers 200, and the declared length must equal the byte count of the
            // body written after it.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After fun stop() = server.stop(0)

    /**
     * Calls what every 20 ms until it returns non-null, then returns that value. If nothing
     * arrives within 10 s it throws AssertionError, so a stalled background step fails the test
     * instead of hanging it.
     */
    private fun <T> poll(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * The URL ends in .user.js, and the test checks that isUserScriptUrl accepts it before
     * installing.
     */
    @Test fun installedScriptBuildsPageSourceWithItsRequire() {
        val url = "$base/greeter.user.js"
        assertTrue(isUserScriptUrl(url))
        // install suspends, so runBlocking waits for it. It returns a Result, and getOrThrow turns
        // a failed download or parse into a test failure.
        val installed = runBlocking { ExtensionStore(context).install(url) }.getOrThrow()
        // A second ExtensionStore instance is read here, so the script is seen through the store's
        // storage and not through the instance that installed it. single() also requires exactly
        // one item.
        val script = ExtensionStore(context).items.single()
        assertEquals("Page Greeter", script.name)
        assertEquals("https://example.org/*", script.match)
        assertEquals(installed.id, script.id)
        // takeIf turns false into null, which keeps poll retrying until ScriptResources reports
        // nothing missing for the script's code.
        poll { ScriptResources.INSTANCE.missing(context, script.code).isEmpty().takeIf { it } }
        val js = UserscriptEngine.buildSource(context, script)
        assertTrue(js.contains("var mgB = window.MafariGM;"))
        assertTrue(js.contains("function GM_getValue(k, d)"))
        assertTrue(js.contains("mgB.setValue(mgId, String(k), JSON.stringify(v))"))
        assertTrue(js.contains("mgSeen[mgId] = {name: mgName"))
        assertTrue(js.contains("var mgInc = " + JSONArray(listOf("https://example.org/*")) + ";"))
        // The required library's function must appear before the script body that calls it.
        assertTrue(js.indexOf("function greet(n)") < js.indexOf("greet(GM_getValue('n', 0));"))
        // The data: require arrives percent-decoded with its + kept as a literal character.
        assertTrue(js.contains("var sum=1+2;"))
    }

    @Test fun valuesAreKeptPerScript() {
        // No WebView is supplied, and both callbacks do nothing; values need neither.
        val bridge = GmBridge(context, { null }, { _: Any? -> }, { _: Any?, _: Any? -> })
        bridge.setValue("script-a", "count", "3")
        assertEquals("3", bridge.getValue("script-a", "count"))
        assertNull(bridge.getValue("script-b", "count"))
        // listValues returns the key names as a JSON array string, and "[]" when the script has
        // none.
        assertEquals(JSONArray(listOf("count")).toString(), bridge.listValues("script-a"))
        assertEquals("[]", bridge.listValues("script-b"))
    }

    @Test fun cookiesAreReadAndSetOnlyForThePageShown() {
        val webView = WebView(context)
        webView.loadUrl("https://example.org/page")
        val bridge = GmBridge(context, { webView }, { _: Any? -> }, { _: Any?, _: Any? -> })
        // A cookie for another site is planted directly, to show that the bridge neither reveals
        // nor changes it.
        CookieManager.getInstance().setCookie("https://bank.example/", "session=secret")
        bridge.setCookie("https://example.org/", "theme=dark")
        bridge.setCookie("https://bank.example/", "session=fixed")
        // Only the origin of the page the WebView shows can be read. For the other site the bridge
        // returns "" and ignores the set, so the planted cookie stays as it was.
        assertEquals("theme=dark", bridge.cookies("https://example.org/"))
        assertEquals("", bridge.cookies("https://bank.example/"))
        assertEquals("session=secret", CookieManager.getInstance().getCookie("https://bank.example/"))
    }

    @Test fun xmlHttpRequestFetchesThroughTheBridge() {
        val bridge = GmBridge(context, { null }, { _: Any? -> }, { _: Any?, _: Any? -> })
        val op = JSONObject().put("method", "post").put("url", "$base/echo")
        // The request body goes in as Base64 without line breaks. The method is given in lower
        // case and reaches the server as POST.
        bridge.xhrStart("x1", op.toString(), Base64.encodeToString("ping".toByteArray(), Base64.NO_WRAP))
        // xhrPoll returns null until the request finishes, then a JSON object with state, status
        // and a Base64 body.
        val result = JSONObject(poll { bridge.xhrPoll("x1") })
        assertEquals("load", result.getString("state"))
        assertEquals(200, result.getInt("status"))
        assertEquals("POST ping", String(Base64.decode(result.getString("body"), 0)))
        // A finished result is handed out once; the next poll for the same id gives null.
        assertNull(bridge.xhrPoll("x1"))
    }
}
