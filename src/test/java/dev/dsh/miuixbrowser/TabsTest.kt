/*
 * Drives MainActivity's tab UI through Compose test tags and checks the WebView being shown. The
 * tests cover switching and closing tabs, incognito tabs, a failed page, pull-to-reload and hiding
 * the bottom bar. The tabs button's text is the tab count, and close-N tags count tabs from 0.
 * ShadowPageWebView replaces the WebView shadow in one test: it records each evaluated script and
 * answers every callback with an empty list. That lets the test see the user scripts injected on
 * page finish.
 */
package dev.dsh.miuixbrowser

import android.view.MotionEvent
import android.view.View
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebResourceError
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** A page that has run none of the user scripts when asked; it keeps every script the app runs in it. */
@Implements(WebView::class)
class ShadowPageWebView : ShadowWebView() {
    /**
     * Every script evaluated in the page, in order.
     */
    val ran = mutableListOf<String>()

    /**
     * super keeps lastEvaluatedJavascript up to date, and the callback is answered at once with an
     * empty script list.
     */
    @Implementation override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        ran += script
        callback?.onReceiveValue("\"[]\"")
    }
}

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * By default it searches the activity's whole window.
     */
    private fun shownWebView(view: View = rule.activity.window.decorView): WebView? = webViewIn(view)

    private fun open(url: String) {
        rule.onNodeWithTag("address").performTextInput(url)
        rule.onNodeWithTag("address").performImeAction()
        rule.waitForIdle()
    }

    /** a.example in the first tab, then b.example in a second tab opened from the overview. */
    private fun openTwoTabs() {
        open("https://a.example/")
        rule.onNodeWithTag("tabs").performClick()
        rule.onNodeWithTag("new-tab").performClick()
        open("https://b.example/")
    }

    @Test fun secondTabFromTheOverviewThenBackAndClosed() {
        openTwoTabs()
        assertEquals("https://b.example/", shadowOf(shownWebView()).lastLoadedUrl)
        rule.onNodeWithTag("tabs").assertTextEquals("2")

        // Switching back shows the first tab's page.
        rule.onNodeWithTag("tabs").performClick()
        rule.onNodeWithText("https://a.example/").performClick()
        rule.waitForIdle()
        assertEquals("https://a.example/", shadowOf(shownWebView()).lastLoadedUrl)

        // Closing the active second tab hands over to its opener, the first.
        rule.onNodeWithTag("tabs").performClick()
        rule.onNodeWithText("https://b.example/").performClick()
        rule.onNodeWithTag("tabs").performClick()
        // close-1 is the second tab, the active one at this point.
        rule.onNodeWithTag("close-1").performClick()
        rule.onNodeWithText("完成").performClick()
        rule.waitForIdle()
        rule.onNodeWithTag("tabs").assertTextEquals("1")
        assertEquals("https://a.example/", shadowOf(shownWebView()).lastLoadedUrl)
    }

    @Test @Config(shadows = [ShadowPageWebView::class])
    fun tabsOpenedLaterGetTheSettingsAndSetUpBeforeTheirFirstPage() {
        val scripts = ExtensionStore(rule.activity)
        scripts.add("", "// ==UserScript==\n// @name B\n// @match https://b.example/*\n// ==/UserScript==\n")
        // The script is saved first, then the activity is recreated so it reads the store again.
        rule.activityRule.scenario.recreate()
        // A custom rule is used so the test needs no server; finally empties it again.
        AdBlock.saveCustom("||ads.test^")
        try {
            // The rule is built asynchronously; this waits until it blocks.
            waitFor("rule built") { AdBlock.intercept(webRequest("https://ads.test/x.js"), "a.example", false) != null }
            openTwoTabs()
            val web = shownWebView()!!
            // onPageFinished is what records history and runs the user scripts, so it is called on
            // the UI thread as the WebView would.
            rule.runOnUiThread { shadowOf(web).webViewClient.onPageFinished(web, "https://b.example/") }
            // Only b.example is in history, because a.example's page was never finished.
            assertEquals(listOf("https://b.example/"), HistoryStore(rule.activity).items.map { it.url })
            assertTrue(UserscriptEngine.buildSource(rule.activity, scripts.items.single()) in (shadowOf(web) as ShadowPageWebView).ran)

            // 无痕浏览中去广告 is on by default: the fresh private tab blocks at once
            rule.onNodeWithTag("menu").performClick()
            rule.onNodeWithTag("menu-incognito").performClick()
            rule.waitForIdle()
            val private = shownWebView()!!
            // Non-null means the fresh private tab already blocks the request.
            assertNotNull(shadowOf(private).webViewClient.shouldInterceptRequest(private, webRequest("https://ads.test/x.js")))
        } finally {
            AdBlock.saveCustom("")
        }
    }

    @Test fun aPageThatClosesItselfClosesItsTab() {
        openTwoTabs()
        // The page's own close request, sent through the tab's chrome client.
        rule.runOnUiThread { shownWebView()!!.let { shadowOf(it).webChromeClient.onCloseWindow(it) } }
        rule.waitForIdle()
        rule.onNodeWithTag("tabs").assertTextEquals("1")
        assertEquals("https://a.example/", shadowOf(shownWebView()).lastLoadedUrl)
    }

    @Test fun aMainFrameThatFailsShowsItsError() {
        open("https://a.example/")
        val request = webRequest("https://a.example/", mainFrame = true)
        // Supplies only the two values the app reads for the error line.
        val error = object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }
        rule.runOnUiThread { shownWebView()!!.let { shadowOf(it).webViewClient.onReceivedError(it, request, error) } }
        // The error line shows the description.
        rule.onNodeWithTag("page-error").assertTextEquals("net::ERR_NAME_NOT_RESOLVED")
    }

    @Test fun newTabOnTheIncognitoPageIsIncognito() {
        rule.onNodeWithTag("tabs").performClick()
        rule.onNodeWithTag("page-incognito").performClick()
        rule.onNodeWithTag("new-tab").performClick()
        rule.waitForIdle()
        // A no-cache WebView marks the new tab as incognito.
        assertEquals(WebSettings.LOAD_NO_CACHE, shownWebView()!!.settings.cacheMode)
    }

    @Test fun pullingThePageDownFarEnoughReloadsIt() {
        open("https://a.example/")
        val web = shownWebView()!!
        // Each pull presses at y=10, moves to toY and releases at toY: 60 moves 50 px, too short
        // to reload, while 2000 is enough.
        fun pull(toY: Float) = listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to toY, MotionEvent.ACTION_UP to toY)
            .forEach { (action, y) -> web.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0)) }
        pull(60f)
        assertEquals(0, shadowOf(web).reloadInvocations)
        pull(2000f)
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test fun deleteAllOnTheIncognitoPageReturnsToTheNormalTab() {
        open("https://a.example/")
        rule.onNodeWithTag("tabs").performClick()
        rule.onNodeWithTag("page-incognito").performClick()
        rule.onNodeWithTag("new-tab").performClick()
        rule.onNodeWithTag("tabs").performClick()
        rule.onNodeWithTag("close-all").performClick()
        // On the incognito page, close-all closes only the incognito tabs, so the normal tab
        // stays.
        rule.onNodeWithTag("close-all-confirm").performClick()
        rule.onNodeWithText("完成").performClick()
        rule.waitForIdle()
        rule.onNodeWithTag("tabs").assertTextEquals("1")
        assertEquals("https://a.example/", shadowOf(shownWebView()).lastLoadedUrl)
    }

    @Test fun sidewaysDragMinimizesTheBarAndASwipeOnItsPillBringsItBack() {
        // A 200 px sideways swipe on the bar hides it, tabs button included; a swipe the other way
        // on its pill brings it back.
        rule.onNodeWithTag("bottom-bar").performTouchInput { swipe(center, center + Offset(200f, 0f)) }
        rule.onNodeWithTag("tabs").assertDoesNotExist()
        rule.onNodeWithTag("bar-pill").performTouchInput { swipe(center, center - Offset(200f, 0f)) }
        rule.onNodeWithTag("tabs").assertTextEquals("1")
    }
}
