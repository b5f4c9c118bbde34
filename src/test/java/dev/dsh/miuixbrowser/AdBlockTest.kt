/*
 * Exercises AdBlock directly under Robolectric. It covers subscribing to a served list, network
 * blocking with exceptions, cosmetic CSS and site allowances. It also covers per-site fingerprint
 * configs, the injected and fallback configs, fingerprint exemptions and the read counter fed by
 * the trusted channel.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.webkit.WebMessageCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdBlockTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * intercept returns a response when it blocks and null otherwise. Every check uses
     * news.example as the page host.
     */
    private fun blocked(url: String) = AdBlock.intercept(webRequest(url), "news.example", false) != null

    @Test fun subscribedListBlocksAndHides() {
        val list = "[Adblock Plus 2.0]\n! Title: Test list\n||ads.example^\n##.banner\n@@||ads.example/ok.js\n"
        val server = serveText("/list.txt", list)
        try {
            AdBlock.init(context)
            val url = "http://127.0.0.1:${server.address.port}/list.txt"
            val sub = runBlocking { AdBlock.subscribe(url) }.getOrThrow()
            assertEquals("Test list", sub.name)
            // Three rules are counted: the block, hide and exception lines. The header and the !
            // comment are not.
            assertEquals(3, AdBlock.subs.single { it.url == url }.ruleCount)
        } finally {
            server.stop(0)
        }
        // the rebuild runs in the background; wait for the new engine
        var tries = 0
        // Each pass sleeps 20 ms and tries stops after 250 sleeps, so the wait is capped near five
        // seconds.
        while (!blocked("https://ads.example/x.js") && tries++ < 250) Thread.sleep(20)
        val response = AdBlock.intercept(webRequest("https://ads.example/x.js"), "news.example", false)
        // A blocked script is answered with a response typed application/javascript.
        assertEquals("application/javascript", response?.mimeType)
        assertFalse(blocked("https://news.example/"))
        assertFalse(blocked("https://ads.example/ok.js"))
        val bridge = AdBlockBridge { true }
        assertTrue(bridge.css("news.example", "news.example").contains(".banner{display:none!important}"))

        // Allowing the site turns off both the network rule and the hide CSS. disallowSite
        // afterwards keeps the allowance from outlasting this test in the shared engine.
        AdBlock.allowSite("news.example")
        assertFalse(blocked("https://ads.example/x.js"))
        assertEquals("", bridge.css("news.example", "news.example"))
        AdBlock.disallowSite("news.example")
    }

    @Test fun fingerprintConfigPerSiteAndReadCounter() {
        AdBlock.init(context)
        AdBlock.setFingerprintMaster(true)
        val a = AdBlock.fingerprintConfigFor(WebOrigin.parse("https://a.example/page")!!)!!
        val b = AdBlock.fingerprintConfigFor(WebOrigin.parse("https://b.example/")!!)!!
        assertEquals(AdBlock.FP_ALL, a.mask)
        assertNotEquals(a.seed, b.seed)
        val script = AdBlock.fingerprintScriptFor(listOf("https://a.example"), emptyList(), a)
        // The script embeds the config as JSON, so the mask 15 here has to be the FP_ALL asserted
        // above.
        assertTrue(script.contains("\"mask\":15") && script.contains("\"seed\":${a.seed}"))

        // without document-start scripts the page asks the MafariFp bridge for its config
        val injector = FingerprintInjector(WebView(context))
        injector.onPageStarted("https://a.example/page")
        // The fallback string joins the mask, the seed and the origin without its path, separated
        // by |.
        assertEquals("15|${a.seed}|https://a.example", FpFallbackBridge(injector).fp())

        AdBlock.exemptFingerprintSite("c.example")
        // Exempting c.example also covers its www subdomain, while d.example still gets a config.
        assertNull(AdBlock.fingerprintConfigFor(WebOrigin.parse("https://www.c.example/")!!))
        assertNotNull(AdBlock.fingerprintConfigFor(WebOrigin.parse("https://d.example/")!!))

        val before = AdBlock.fpReads
        val host = TrustedChannel.Host { }
        // An fp.stats message from a.example reporting count 3 must raise fpReads by exactly 3.
        TrustedChannel.INSTANCE.`dispatch$app`(host, WebMessageCompat("{\"type\":\"fp.stats\",\"count\":3}"), "https://a.example", true)
        assertEquals(before + 3, AdBlock.fpReads)
    }
}
