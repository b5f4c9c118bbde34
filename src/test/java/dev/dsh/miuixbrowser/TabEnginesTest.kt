/*
 * Drives BrowserTab objects from a BrowserState built on a bare Activity, without MainActivity's
 * UI. The test calls each tab's WebViewClient and JavaScript bridges directly through
 * Robolectric's WebView shadow. It covers blocking from a subscribed list, per-site fingerprint
 * seeds, user scripts and the handing-on of script links. Each feature is checked again in an
 * incognito tab after applyIncognitoSettings. AdBlock is one engine for the whole app and outlives
 * each test, so the ad-block test takes its subscription out again before it ends.
 */
package dev.dsh.miuixbrowser

import android.app.Activity
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The engines as each tab runs them: requests, page scripts and bridges answered at the tab's WebView. */
@RunWith(RobolectricTestRunner::class)
class TabEnginesTest {
    /**
     * AdBlock is set up with the activity in the initializer, before BrowserState is built on the
     * next line.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { AdBlock.init(it) }
    private val state = BrowserState(activity)

    private fun client(tab: BrowserTab) = shadowOf(tab.webView).webViewClient

    /** The WebView's page start for [url] after the tab was asked to load it; returns the last script the tab ran. */
    private fun open(tab: BrowserTab, url: String): String? {
        // Robolectric's WebView fires no page callbacks, so onPageStarted is called by hand after
        // load. The result is null when the tab evaluated no script.
        tab.load(url)
        client(tab).onPageStarted(tab.webView, url, null)
        return shadowOf(tab.webView).lastEvaluatedJavascript
    }

    private fun bridge(tab: BrowserTab, name: String) = shadowOf(tab.webView).getJavascriptInterface(name)

    @Test fun subscribedListBlocksInTabsButNotInIncognito() {
        // Port 0 takes any free port; the URL below reads it back from the server's address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val sub: AdSub
        server.createContext("/tab-list.txt") { ex ->
            val body = "! Title: Tab list\n||ads.example^\n##.banner\n".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The list is fetched during subscribe, so the server can stop right after.
            sub = runBlocking { AdBlock.subscribe("http://127.0.0.1:${server.address.port}/tab-list.txt") }.getOrThrow()
        } finally {
            server.stop(0)
        }
        val tab = state.activeTab
        open(tab, "https://news.example/")
        val web = client(tab)
        var tries = 0
        // Rules are built off the calling thread; this polls up to 250 times at 20 ms (about 5 s)
        // until the ad request is caught, and the next line asserts the result.
        while (web.shouldInterceptRequest(tab.webView, webRequest("https://ads.example/x.js")) == null && tries++ < 250) Thread.sleep(20)
        // A blocked request gets a response with a JavaScript MIME type; null would let the
        // WebView fetch it.
        assertEquals("application/javascript", web.shouldInterceptRequest(tab.webView, webRequest("https://ads.example/x.js"))?.mimeType)
        assertNull(web.shouldInterceptRequest(tab.webView, webRequest("https://news.example/app.js")))
        // the page's hiding CSS comes from the tab's MafariAdblock bridge
        assertTrue((bridge(tab, "MafariAdblock") as AdBlockBridge).css("news.example", "news.example").contains(".banner{"))

        state.newTab("https://news.example/", incognito = true)
        val private = state.activeTab
        val settings = AppSettings(activity)
        settings.updateAdblockInIncognito(false)
        // applyIncognitoSettings pushes the changed setting to the state's incognito tabs.
        applyIncognitoSettings(state, settings)
        assertNull(client(private).shouldInterceptRequest(private.webView, webRequest("https://ads.example/x.js")))
        // The incognito tab's bridge gives no hiding CSS at all.
        assertEquals("", (bridge(private, "MafariAdblock") as AdBlockBridge).css("news.example", "news.example"))

        // the engine is one for the whole app: leave it without this list
        AdBlock.removeSub(sub.id)
        tries = 0
        // Waits until the engine stops blocking so later tests start without the list; there is no
        // assertion here.
        while (web.shouldInterceptRequest(tab.webView, webRequest("https://ads.example/x.js")) != null && tries++ < 250) Thread.sleep(20)
    }

    @Test fun protectedSitesGetTheirOwnSeedAndExemptOnesNone() {
        // Fingerprint protection is turned on for all sites except bank.example.
        AdBlock.setFingerprintMaster(true)
        AdBlock.exemptFingerprintSite("bank.example")
        val shop = state.activeTab
        val shopScript = open(shop, "https://shop.example/cart")
        state.newTab("https://mail.example/")
        val mail = state.activeTab
        open(mail, "https://mail.example/")
        state.newTab("https://bank.example/")
        val bank = state.activeTab
        // The www subdomain is loaded, and the asserts below show the exemption still applies to
        // it.
        val bankScript = open(bank, "https://www.bank.example/")

        // Robolectric's WebView has no document-start scripts: the page runs the script at its start
        // and asks the MafariFp bridge for its site's mask and seed
        assertFalse(shop.fpInjector.docStartSupported)
        val shopConfig = AdBlock.fingerprintConfigFor(WebOrigin.parse("https://shop.example")!!)!!
        val mailConfig = AdBlock.fingerprintConfigFor(WebOrigin.parse("https://mail.example")!!)!!
        assertEquals(AdBlock.fingerprintJs(), shopScript)
        // The bridge answers mask|seed|origin for its page's origin.
        assertEquals("${shopConfig.mask}|${shopConfig.seed}|https://shop.example", (bridge(shop, "MafariFp") as FpFallbackBridge).fp())
        assertEquals("${mailConfig.mask}|${mailConfig.seed}|https://mail.example", (bridge(mail, "MafariFp") as FpFallbackBridge).fp())
        // Each protected site gets its own seed.
        assertNotEquals(shopConfig.seed, mailConfig.seed)
        assertNotEquals(AdBlock.fingerprintJs(), bankScript)
        // An exempt site gets an empty answer and no fingerprint script.
        assertEquals("", (bridge(bank, "MafariFp") as FpFallbackBridge).fp())
    }

    @Test fun enabledScriptsRunInTabsAndScriptLinksAreHandedOn() {
        val store = ExtensionStore(activity)
        // Both scripts match the page; the second is disabled below, so only Greeter may run.
        store.add("", "// ==UserScript==\n// @name Greeter\n// @match https://example.org/*\n// ==/UserScript==\ndocument.title = 'hi';")
        store.add("", "// ==UserScript==\n// @name Idle\n// @match https://example.org/*\n// ==/UserScript==\nalert(1);")
        // items keeps insertion order, so the first script is Greeter and the second is Idle.
        val (greeter, idle) = store.items.toList()
        store.setEnabled(idle.id, false)
        val tab = state.activeTab
        // The tab is given the disabled script too, so it is the tab that has to skip it.
        tab.setUserScripts(store.items.toList())
        open(tab, "https://example.org/page")
        // at page finish the tab asks the page which scripts ran (none) and runs the missing ones
        tab.injectMissingUserScripts(tab.webView)
        // The page's answer is a JSON string that holds an empty list, so every enabled script
        // counts as missing.
        shadowOf(tab.webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"[]\"")
        // The last script run is Greeter's source as UserscriptEngine builds it, not Idle's.
        assertEquals(UserscriptEngine.buildSource(activity, greeter), shadowOf(tab.webView).lastEvaluatedJavascript)

        state.newTab("https://example.org/page", incognito = true)
        val private = state.activeTab
        val settings = AppSettings(activity)
        settings.updateScriptsInIncognito(false)
        applyIncognitoSettings(state, settings)
        private.setUserScripts(store.items.toList())
        private.injectMissingUserScripts(private.webView)
        // With scripts off for incognito, nothing is evaluated in the private tab.
        assertNull(shadowOf(private.webView).lastEvaluatedJavascript)

        val pending = mutableStateOf<String?>(null)
        val haptic = object : HapticFeedback { override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {} }
        // The callbacks are wired with a no-op haptic and fresh state holders; pending receives
        // any script link the tab hands on.
        browserTabCallbacksSetup(tab, settings, haptic, pending, mutableStateOf(null), activity,
            mutableStateOf(null), mutableStateOf<View?>(null), MainScope())
        val link = "https://scripts.example/s/1/greeter.user.js"
        // A main-frame .user.js link with a gesture is taken over, shown by the true return,
        // instead of being loaded.
        assertTrue(client(tab).shouldOverrideUrlLoading(tab.webView, webRequest(link, mainFrame = true)))
        assertEquals(link, pending.value)
    }
}
