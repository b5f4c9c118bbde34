/*
 * Drives the real MainActivity under Robolectric, finds the tab's WebView in the window's view
 * tree, and calls the WebChromeClient or WebViewClient the app installed on it, as WebView would
 * when a page makes a request. Each test then answers the app's Compose prompt by text or test tag
 * and checks what comes back. That can be the callback's answer, the activity started for a
 * result, the view attached for fullscreen, or the requested orientation. Between the fake call
 * and the tap, the main looper is idled or the rule is waited on, so the prompt has been composed
 * before it is looked up.
 */
package dev.dsh.miuixbrowser

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.webkit.WebChromeClient
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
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

    /**
     * Searched afresh on each call rather than cached, so it follows whichever view tree is
     * passed, the activity's decor view by default.
     */
    private fun shownWebView(view: View = rule.activity.window.decorView): WebView? = webViewIn(view)

    @Test fun locationRequestIsAskedAndAllowed() {
        // Both location permissions are granted to the app first, so after the prompt is allowed
        // Android refuses nothing and the callback can receive true.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val answers = mutableListOf<Pair<String, Boolean>>()
        val callback = GeolocationPermissions.Callback { origin, allow, _ -> answers += origin to allow }
        rule.runOnUiThread {
            // The client is called on the UI thread as WebView would call it; the prompt shows
            // only the host, while the answer carries the full origin back.
            shadowOf(shownWebView()).webChromeClient.onGeolocationPermissionsShowPrompt("https://maps.example", callback)
        }
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNodeWithText("maps.example 请求获取你的位置").assertExists()
        rule.onNodeWithTag("perm-allow").performClick()
        rule.waitForIdle()
        // Exactly one answer is expected: the origin as it was passed in, allowed.
        assertEquals(listOf("https://maps.example" to true), answers)
    }

    @Test fun allowedPromptGoesOnToAndroidsPermissionDialog() {
        val answers = mutableListOf<Boolean>()
        rule.runOnUiThread {
            shadowOf(shownWebView()).webChromeClient.onGeolocationPermissionsShowPrompt("https://maps.example") { _, allow, _ -> answers += allow }
        }
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNodeWithTag("perm-allow").performClick()
        rule.waitForIdle()
        // Robolectric answers Android's dialog at once, refusing what the app was not granted.
        val asked = shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList()
        // Fine and coarse location are asked for together, in this order.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), asked)
        // Without the grant, the tap on allow still ends in a single refusal sent to the page.
        assertEquals(listOf(false), answers)
    }

    @Test fun longPressedLinkOpensInANewTab() {
        rule.runOnUiThread {
            val webView = shownWebView()!!
            // A hit-test result of anchor type makes the long press a press on a link; its URL is
            // what the new tab should load.
            shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://link.example/x"))
            shadowOf(webView).onLongClickListener.onLongClick(webView)
        }
        rule.onNodeWithText("在新标签页打开").performClick()
        // The counter reads 2 only if the link opened beside the first tab rather than replacing
        // it.
        rule.onNodeWithTag("tabs").assertTextEquals("2")
        rule.onNodeWithTag("tabs").performClick()
        rule.onNodeWithText("https://link.example/x").assertExists()
    }

    /**
     * Every call of the file-chooser callback appends one entry: the chosen URIs as a list, or
     * null if the app answers with null.
     */
    private val received = mutableListOf<List<Uri>?>()

    /** The page's file input asks, as WebView would. */
    private fun showFileChooser() {
        // Parameters for a single-file image picker; createIntent gives the GET_CONTENT request
        // that the file choice is expected to start.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Waiting first lets the activity finish composing, so the WebView is present before its
        // client is called.
        rule.waitForIdle()
        rule.runOnUiThread {
            shadowOf(shownWebView()).webChromeClient.onShowFileChooser(shownWebView(), { received += it?.toList() }, params)
        }
    }

    @Test fun fileChosenThroughTheChooserReachesThePage() {
        showFileChooser()
        rule.onNodeWithText("从文件选择").performClick()
        val activity = shadowOf(rule.activity)
        // The tap must have started an activity for result; its request intent is handed back
        // below as if the picker had answered.
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://media/picked.png")
        rule.runOnUiThread { activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked)) }
        rule.waitForIdle()
        // The page receives exactly one answer, holding exactly the picked URI.
        assertEquals(listOf(listOf(picked)), received)
    }

    @Test fun photoTakenThroughTheFileProviderReachesThePage() {
        showFileChooser()
        rule.onNodeWithText("拍照").performClick()
        val activity = shadowOf(rule.activity)
        val request = activity.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The camera is given an output URI under the app's FileProvider authority to write into.
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("dev.dsh.miuixbrowser.fileprovider", output.authority)
        // The camera's result carries no data, so the URI reaching the page can only be the output
        // URI the app created itself.
        rule.runOnUiThread { activity.receiveResult(request.intent, Activity.RESULT_OK, null) }
        rule.waitForIdle()
        assertEquals(listOf(listOf(output)), received)
    }

    @Test fun fullscreenVideoCoversThePageInLandscapeUntilBack() {
        val video = View(rule.activity)
        var hidden = 0
        rule.waitForIdle()
        // The hide callback counts how often the app ends fullscreen.
        rule.runOnUiThread { shadowOf(shownWebView()).webChromeClient.onShowCustomView(video) { hidden++ } }
        rule.waitForIdle()
        // A parent means the app attached the video view to its window.
        assertNotNull(video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, rule.activity.requestedOrientation)
        // Back must leave fullscreen rather than navigate or finish the activity.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        // Leaving fullscreen calls the hide callback exactly once, detaches the view and sets the
        // orientation back to unspecified.
        assertEquals(1, hidden)
        assertNull(video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, rule.activity.requestedOrientation)
    }

    @Test fun intentLinkOpensItsAppOnceAllowed() {
        // An intent: URI naming a scheme and a package, sent as a main-frame navigation.
        val link = webRequest("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end", mainFrame = true)
        rule.waitForIdle()
        rule.runOnUiThread { shadowOf(shownWebView()).webViewClient.shouldOverrideUrlLoading(shownWebView(), link) }
        // The app asks before leaving the browser; nothing is started until the user allows it.
        rule.onNodeWithText("允许").performClick()
        val started = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals("com.example.scanner", started.`package`)
        // The started intent targets the named package, and its data is rebuilt from the
        // fragment's scheme and the URI's host and path.
        assertEquals(Uri.parse("zxing://scan/"), started.data)
    }
}
