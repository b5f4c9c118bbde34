/*
 * Tests the app's proxy support against real sockets on the loopback address. Two Robolectric
 * shadows replace the androidx.webkit proxy API: the controller keeps the single proxy rule the
 * app installs, and the feature check reports only proxy override as supported. setProxy saves
 * settings through AppSettings, then polls until a rule appears and reads the local relay port
 * from it. connect speaks SOCKS5 to that relay without a login; the relay must log in to the
 * test's upstream server with the stored credentials and reach the echo server. The servers start
 * when the test instance is built and close in tearDown.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.os.Looper
import android.webkit.HttpAuthHandler
import androidx.test.core.app.ApplicationProvider
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.Executor
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The WebView's proxy controller as the test sees it: it records the rule the app installs. */
@Implements(ProxyController::class)
class ShadowProxyController {
    companion object {
        /**
         * Volatile because the app may install the rule on another thread while the test thread
         * polls it; null means no override is set.
         */
        @Volatile var rule: String? = null
        private val controller = object : ProxyController() {
            override fun setProxyOverride(proxyConfig: ProxyConfig, executor: Executor, listener: Runnable) {
                // single() throws unless the app passes exactly one rule; the executor and
                // listener are ignored, so the listener never runs.
                rule = proxyConfig.proxyRules.single().url
            }
            override fun clearProxyOverride(executor: Executor, listener: Runnable) { rule = null }
        }
        @JvmStatic @Implementation fun getInstance(): ProxyController = controller
    }
}

@Implements(WebViewFeature::class)
class ShadowWebViewFeature {
    companion object {
        @JvmStatic @Implementation fun isFeatureSupported(feature: String) = feature == WebViewFeature.PROXY_OVERRIDE
    }
}

/** A SOCKS5 server with user/password login and an echo server, both on 127.0.0.1, served by the test. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProxyController::class, ShadowWebViewFeature::class], instrumentedPackages = ["androidx.webkit"])
class ProxyTest {
    private val loopback = InetAddress.getByName("127.0.0.1")
    /**
     * Port 0 lets the system pick a free port; only the loopback address is bound, with a backlog
     * of 8.
     */
    private val echo = ServerSocket(0, 8, loopback)
    private val upstream = ServerSocket(0, 8, loopback)

    /**
     * Both servers accept from the moment the instance is built, before any test runs.
     */
    init {
        serve(echo) { s -> s.getInputStream().copyTo(s.getOutputStream()) }
        serve(upstream) { s -> socks(s) }
    }

    /**
     * Each server accepts on its own daemon thread, and accept throws once the socket is closed,
     * which ends the loop. Every connection gets its own thread and is closed when its handler
     * returns; handler failures are swallowed.
     */
    private fun serve(server: ServerSocket, handle: (Socket) -> Unit) = thread(isDaemon = true) {
        while (true) {
            val s = runCatching { server.accept() }.getOrNull() ?: break
            thread(isDaemon = true) { s.use { runCatching { handle(it) } } }
        }
    }

    /**
     * A minimal SOCKS5 server: it skips the offered methods, demands a user/password login, and
     * checks it against the one expected pair before serving an IPv4 CONNECT.
     */
    private fun socks(s: Socket) {
        val input = DataInputStream(s.getInputStream())
        val out = s.getOutputStream()
        // The version byte, then the method count and the methods, all read and ignored.
        input.readUnsignedByte()
        input.readFully(ByteArray(input.readUnsignedByte()))
        out.write(byteArrayOf(5, 2))
        // The login sub-negotiation: a version byte, then the length-prefixed user name and
        // password.
        input.readUnsignedByte()
        val user = String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
        val pass = String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
        val ok = user == "alice" && pass == "s3cret"
        // A nonzero status refuses the login, and the connection closes.
        out.write(byteArrayOf(1, if (ok) 0 else 1))
        if (!ok) return
        // The version, command, reserved and address-type bytes are skipped, so only an IPv4
        // address and a two-byte port are understood.
        input.readFully(ByteArray(4))
        val addr = ByteArray(4).also { input.readFully(it) }
        Socket(InetAddress.getByAddress(addr), input.readUnsignedShort()).use { target ->
            out.write(byteArrayOf(5, 0, 0, 1, 127, 0, 0, 1, 0, 0))
            thread(isDaemon = true) { runCatching { target.getInputStream().copyTo(out) } }
            input.copyTo(target.getOutputStream())
        }
    }

    /** Sets the proxy as the settings page does and returns the local relay port the WebView was given. */
    private fun setProxy(pass: String): Int {
        // Cleared first so that a rule left by an earlier call is not read as the new one.
        ShadowProxyController.rule = null
        AppSettings(ApplicationProvider.getApplicationContext<Context>())
            .updateProxy(true, 1, "127.0.0.1", upstream.localPort, true, "alice", pass)
        // Up to 100 rounds of idling the main looper and sleeping 20 ms, about two seconds, before
        // giving up.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The rule is a URL ending in the relay port; for example, one ending in ':41234'
            // gives 41234.
            ShadowProxyController.rule?.let { return it.substringAfterLast(':').toInt() }
            Thread.sleep(20)
        }
        error("no proxy rule installed")
    }

    /** CONNECT to the echo server through the relay; returns the reply code and the open socket. */
    private fun connect(port: Int): Pair<Int, Socket> {
        // A five-second read timeout keeps a silent relay from hanging the test.
        val s = Socket(loopback, port).apply { soTimeout = 5000 }
        val input = DataInputStream(s.getInputStream())
        // The greeting offers no authentication, because the relay, not the client, carries the
        // login.
        s.getOutputStream().write(byteArrayOf(5, 1, 0))
        input.readFully(ByteArray(2))
        s.getOutputStream().write(byteArrayOf(5, 1, 0, 1, 127, 0, 0, 1, (echo.localPort shr 8).toByte(), echo.localPort.toByte()))
        val reply = ByteArray(10).also { input.readFully(it) }
        // The second reply byte is the status, 0 on success.
        return reply[1].toInt() to s
    }

    @Test fun socksLoginGoesThroughTheLocalRelay() {
        val (code, s) = connect(setProxy("s3cret"))
        s.use {
            assertEquals(0, code)
            s.getOutputStream().write("ping".toByteArray())
            assertEquals("ping", String(ByteArray(4).also { DataInputStream(s.getInputStream()).readFully(it) }))
        }
        // A wrong password must make the relay fail the CONNECT with a nonzero status.
        val (refused, s2) = connect(setProxy("wrong"))
        s2.close()
        assertNotEquals(0, refused)
    }

    @Test fun httpProxyLoginAnswersOnlyTheProxyHost() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppSettings(context).updateProxy(true, 0, "proxy.example", 8080, true, "bob", "pw")
        // A new tab's WebViewClient is built while the saved proxy settings are in place.
        val client = BrowserTab(context).webView.webViewClient
        val answers = mutableListOf<String>()
        // A fresh handler for each request records whether the client chose proceed or cancel.
        fun handler() = object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) { answers += "$username:$password" }
            override fun cancel() { answers += "cancel" }
        }
        client.onReceivedHttpAuthRequest(null, handler(), "proxy.example", "realm")
        client.onReceivedHttpAuthRequest(null, handler(), "other.example", "realm")
        // Credentials go only to the configured proxy host; any other host's login request is
        // cancelled.
        assertEquals(listOf("bob:pw", "cancel"), answers)
    }

    @After fun tearDown() {
        WebViewProxy.apply(false, 0, "", 0)
        // Closing the servers makes their accept loops end.
        echo.close()
        upstream.close()
    }
}
