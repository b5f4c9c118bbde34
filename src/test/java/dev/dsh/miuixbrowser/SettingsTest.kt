/*
 * Drives the settings screen of the running MainActivity and checks that each choice reaches the
 * browser. The choices covered are the search URL, the address-bar text, the script injected at
 * page start, WebView autoplay, the enabled launcher alias and the cache on disk. openSettings
 * reaches the screen through the menu's test tags. Most tests leave the screen through the back
 * button before checking the tab's WebView, which is found in the window's view tree.
 */
package dev.dsh.miuixbrowser

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun openSettings() {
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-settings").performClick()
    }


    @Test fun chosenSearchEngineSearchesFromTheAddressBar() {
        openSettings()
        // performScrollTo comes first, since the row may sit below the visible part of the list.
        rule.onNodeWithText("搜索引擎").performScrollTo().performClick()
        rule.onNodeWithText("Google").performClick()
        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNodeWithTag("address").performTextInput("hello world")
        rule.onNodeWithTag("address").performImeAction()
        rule.waitForIdle()
        val webView = webViewIn(rule.activity.window.decorView)!!
        // The query is form-encoded, so the space becomes a plus sign.
        assertEquals("https://www.google.com/search?q=hello+world", shadowOf(webView).lastLoadedUrl)
    }

    @Test fun addressBarShowsThePageAsChosenAndTheFullUrlWhileEdited() {
        val page = "https://docs.example/guide?x=1"
        // The user types by touch: in touch mode a field that lets go of focus keeps none.
        rule.runOnUiThread { ReflectionHelpers.callInstanceMethod<Boolean>(rule.activity.window.decorView.parent, "ensureTouchModeLocally", ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true)) }
        rule.onNodeWithTag("address").performTextInput(page)
        rule.onNodeWithTag("address").performImeAction()
        val webView = webViewIn(rule.activity.window.decorView)!!
        rule.runOnUiThread { shadowOf(webView).webChromeClient.onReceivedTitle(webView, "The Guide") }
        // Once a title is received and the field is not being edited, the title is shown in place
        // of the URL.
        rule.onNodeWithTag("address").assertTextEquals("The Guide")
        for ((mode, shown) in listOf("完整网址" to page, "域名" to "docs.example")) {
            openSettings()
            rule.onNodeWithText("地址栏显示").performScrollTo().performClick()
            // onLast picks the last node carrying the label when more than one shows it.
            rule.onAllNodesWithText(mode).onLast().performClick()
            rule.onNodeWithContentDescription("返回").performClick()
            // Full-URL mode shows the address unchanged; the domain mode shows only the host.
            rule.onNodeWithTag("address").assertTextEquals(shown)
        }
        // Clicking to edit shows the full URL, whatever the display mode.
        rule.onNodeWithTag("address").performClick()
        rule.onNodeWithTag("address").assertTextEquals(page)
    }

    @Test fun disabledWebrtcIsTakenAwayAtEachPageStart() {
        // What the page gets at its start: Robolectric's WebView has no document-start scripts.
        fun pageStartScript(web: WebView): String {
            // Firing onPageStarted by hand makes the app send its page-start script through
            // evaluateJavascript, which the shadow records.
            rule.runOnUiThread { shadowOf(web).webViewClient.onPageStarted(web, "https://a.example/", null) }
            // orEmpty turns a null, meaning nothing was evaluated, into text that contains
            // nothing.
            return shadowOf(web).lastEvaluatedJavascript.orEmpty()
        }
        val tabView = webViewIn(rule.activity.window.decorView)!!
        assertFalse(pageStartScript(tabView).contains("RTCPeerConnection"))
        openSettings()
        rule.onNodeWithText("禁用 WebRTC").performScrollTo().performClick()
        rule.onNodeWithContentDescription("返回").performClick()
        rule.waitForIdle()
        // The setting reaches the tab that is already open, without reloading it.
        assertTrue(pageStartScript(tabView).contains("Object.defineProperty(window,k,{value:undefined"))
        // A web-app window opened from a shortcut intent must get the same script.
        val webApp = Intent(ShortcutHelper.ACTION_OPEN_WEBAPP, Uri.parse("https://a.example/")).setClass(rule.activity, WebAppActivity::class.java)
        val appView = webViewIn(Robolectric.buildActivity(WebAppActivity::class.java, webApp).setup().get().window.decorView)!!
        assertTrue(pageStartScript(appView).contains("Object.defineProperty(window,k,{value:undefined"))
    }

    @Test fun allowedMediaAutoplayLetsTheTabPlayWithoutATap() {
        // By default the tab's WebView needs a user gesture before media plays.
        assertTrue(webViewIn(rule.activity.window.decorView)!!.settings.mediaPlaybackRequiresUserGesture)
        openSettings()
        rule.onNodeWithText("媒体自动播放").performScrollTo().performClick()
        rule.onAllNodesWithText("允许").onLast().performClick()
        rule.onNodeWithContentDescription("返回").performClick()
        rule.waitForIdle()
        assertFalse(webViewIn(rule.activity.window.decorView)!!.settings.mediaPlaybackRequiresUserGesture)
    }

    @Test fun chosenLauncherIconIsSwitchedWhenTheAppStops() {
        openSettings()
        rule.onNodeWithText("深色").performScrollTo().performClick()
        // Moving the activity back to CREATED stops it, which is the point at which the chosen
        // icon is applied.
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        val pm = rule.activity.packageManager
        // Reads the enabled state of an activity alias in the app's package by its class name.
        fun state(alias: String) = pm.getComponentEnabledSetting(ComponentName(rule.activity, "dev.dsh.miuixbrowser.$alias"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("IconDark"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("IconDefault"))
    }

    @Test fun clearCacheRemovesTheFilesAndReportsTheSize() {
        val context = rule.activity
        // The 1000 + 500 bytes in ordinary cache files make the 1500 that the row is looked up by;
        // the 700 bytes under WebView/ are not counted.
        val page = File(context.cacheDir, "page.bin").apply { writeBytes(ByteArray(1000)) }
        val image = File(context.cacheDir, "images/a.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(500)) }
        val webViewData = File(context.cacheDir, "WebView/Default/data").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(700)) }
        openSettings()
        rule.onNodeWithText(Formatter.formatFileSize(context, 1500)).performScrollTo().performClick()
        // The WebView's cache is cleared on the main thread while the files go on an IO thread.
        rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已清理 ${Formatter.formatFileSize(context, 1500)}", ShadowToast.getTextOfLatestToast())
        // The emptied images directory is removed along with its file.
        assertFalse(page.exists() || image.exists() || image.parentFile!!.exists())
        // The WebView's own cache directory is left on disk.
        assertTrue(webViewData.exists())
        // After clearing, the row shows a size of zero.
        rule.onNodeWithText(Formatter.formatFileSize(context, 0)).assertExists()
    }
}
