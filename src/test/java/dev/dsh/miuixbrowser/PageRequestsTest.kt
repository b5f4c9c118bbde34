package dev.dsh.miuixbrowser

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.webkit.WebChromeClient
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class PageRequestsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun shownWebView(view: View = rule.activity.window.decorView): WebView? = webViewIn(view)

    @Test fun locationRequestIsAskedAndAllowed() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val answers = mutableListOf<Pair<String, Boolean>>()
        val callback = GeolocationPermissions.Callback { origin, allow, _ -> answers += origin to allow }
        rule.runOnUiThread {
            shadowOf(shownWebView()).webChromeClient.onGeolocationPermissionsShowPrompt("https://maps.example", callback)
        }
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNodeWithText("maps.example 请求获取你的位置").assertExists()
        rule.onNodeWithTag("perm-allow").performClick()
        rule.waitForIdle()
        assertEquals(listOf("https://maps.example" to true), answers)
    }

    @Test fun longPressedLinkOpensInANewTab() {
        rule.runOnUiThread {
            val webView = shownWebView()!!
            shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://link.example/x"))
            shadowOf(webView).onLongClickListener.onLongClick(webView)
        }
        rule.onNodeWithText("在新标签页打开").performClick()
        rule.onNodeWithTag("tabs").assertTextEquals("2")
        rule.onNodeWithTag("tabs").performClick()
        rule.onNodeWithText("https://link.example/x").assertExists()
    }

    @Test fun fileChosenThroughTheChooserReachesThePage() {
        val received = mutableListOf<List<Uri>?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        rule.waitForIdle()
        rule.runOnUiThread {
            shadowOf(shownWebView()).webChromeClient.onShowFileChooser(shownWebView(), { received += it?.toList() }, params)
        }
        rule.onNodeWithText("从文件选择").performClick()
        val activity = shadowOf(rule.activity)
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://media/picked.png")
        rule.runOnUiThread { activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked)) }
        rule.waitForIdle()
        assertEquals(listOf(listOf(picked)), received)
    }

    @Test fun fullscreenVideoCoversThePageInLandscapeUntilBack() {
        val video = View(rule.activity)
        var hidden = 0
        rule.waitForIdle()
        rule.runOnUiThread { shadowOf(shownWebView()).webChromeClient.onShowCustomView(video) { hidden++ } }
        rule.waitForIdle()
        assertNotNull(video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, rule.activity.requestedOrientation)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals(1, hidden)
        assertNull(video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, rule.activity.requestedOrientation)
    }

    @Test fun pullDownAtThePageTopReloadsIt() {
        rule.waitForIdle()
        val webView = shownWebView()!!
        val pull = rule.activity.resources.displayMetrics.xdpi / 2.54f * 4f + 20f
        rule.runOnUiThread {
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 10f + pull, MotionEvent.ACTION_UP to 10f + pull)) {
                webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
            }
        }
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test fun intentLinkOpensItsAppOnceAllowed() {
        val link = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        rule.waitForIdle()
        rule.runOnUiThread { shadowOf(shownWebView()).webViewClient.shouldOverrideUrlLoading(shownWebView(), link) }
        rule.onNodeWithText("允许").performClick()
        val started = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals("com.example.scanner", started.`package`)
        assertEquals(Uri.parse("zxing://scan/"), started.data)
    }
}
