/*
 * Drives MainActivity's ad-block and fingerprint pages through Compose and checks the effect on
 * the shared AdBlock engine. One test subscribes to a locally served filter list through the UI,
 * then asks AdBlock.intercept whether the list's hosts are blocked. The other flips the Canvas
 * switch and reads the mask the next page would get through FingerprintInjector and
 * FpFallbackBridge.
 */
package dev.dsh.miuixbrowser

import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdBlockPagesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun subscriptionAddedByUrlIsListedWithItsRuleCountAndBlocks() {
        val list = "[Adblock Plus 2.0]\n! Title: Page list\n||adserver.test^\n||pixel.test^\n"
        val server = serveText("/page.txt", list)
        try {
            rule.onNodeWithTag("menu").performClick()
            rule.onNodeWithTag("menu-adblock").performClick()
            rule.onNodeWithContentDescription("添加").performClick()
            rule.onNodeWithTag("adblock-url").performTextInput("http://127.0.0.1:${server.address.port}/page.txt")
            rule.onNodeWithText("订阅").performClick()
            // The list loads asynchronously, so the test waits up to 5000 ms for its title before
            // checking the listing.
            rule.waitUntil(5000) { rule.onAllNodes(hasText("Page list")).fetchSemanticsNodes().isNotEmpty() }
            // The count is 2 because only the two || lines count, not the header or the ! comment.
            rule.onNode(hasText("2 条规则 · ", substring = true) and hasText("更新", substring = true)).assertExists()
        } finally {
            server.stop(0)
        }
        // Blocking may lag behind the listing, so this polls. Once adserver.test is blocked,
        // pixel.test from the same list is checked without waiting.
        rule.waitUntil(5000) { AdBlock.intercept(webRequest("https://adserver.test/a.js"), "news.example", false) != null }
        assertNotNull(AdBlock.intercept(webRequest("https://pixel.test/p.gif"), "news.example", false))
    }

    private fun nextPageMask(): Int {
        val injector = FingerprintInjector(WebView(rule.activity))
        injector.onPageStarted("https://shop.example/")
        // fp() returns mask|seed|origin, as AdBlockTest shows, so the text before the first | is
        // the mask.
        return FpFallbackBridge(injector).fp().substringBefore('|').toInt()
    }

    @Test fun canvasSwitchedOffLeavesCanvasOutOfTheNextPagesMask() {
        AdBlock.setFingerprintMaster(true)
        AdBlock.updateFingerprint(AdBlock.FP_CANVAS, true)
        val before = nextPageMask()
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-fingerprint").performClick()
        rule.onNodeWithText("Canvas 指纹").performClick()
        rule.waitForIdle()
        // Checks that the bit was on beforehand, so the click turned Canvas off rather than on.
        assertEquals(AdBlock.FP_CANVAS, before and AdBlock.FP_CANVAS)
        assertEquals(before and AdBlock.FP_CANVAS.inv(), nextPageMask())
    }
}
