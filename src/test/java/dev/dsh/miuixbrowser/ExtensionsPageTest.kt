/*
 * Exercises the user-script page of MainActivity against a local server that serves one script
 * whose UserScript header names it "Dark Reader Lite". Scripts arrive three ways: a URL typed into
 * the import dialog, files returned as the result of the activity's picker, and a tapped .user.js
 * link intercepted by the WebViewClient. After each, a freshly built ExtensionStore is read
 * alongside what the page shows. tapRightmostBeside reaches buttons that have no text or tag by
 * their place on a row.
 */
package dev.dsh.miuixbrowser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExtensionsPageTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: HttpServer

    @Before fun serve() {
        server = serveText("/dark.user.js", "// ==UserScript==\n// @name Dark Reader Lite\n// ==/UserScript==\ndocument.body.style.background = '#000';")
    }

    @After fun stop() = server.stop(0)

    /** Taps the rightmost button beside the node showing [text], on its row. */
    private fun tapRightmostBeside(text: String) {
        // Takes the bounds of the node showing the text. Among its parent's children, it keeps
        // those with a click action whose vertical centre lies between that row's top and bottom.
        // It then takes the one reaching furthest right, and maxBy throws if none qualify. The
        // click goes through a matcher on the semantics id because the chosen button has no text
        // to match.
        val node = rule.onNodeWithText(text).fetchSemanticsNode()
        val row = node.boundsInRoot
        val button = node.parent!!.children
            .filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.center.y in row.top..row.bottom }
            .maxBy { it.boundsInRoot.right }
        rule.onNode(SemanticsMatcher("button beside $text") { it.id == button.id }).performClick()
    }

    @Test fun scriptImportedByUrlIsListedAndDeletedFromThePage() {
        val url = "http://127.0.0.1:${server.address.port}/dark.user.js"
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-extensions").performClick()
        // "还没有脚本" is the empty-list text; it must show before the import and again after the
        // delete.
        rule.onNodeWithText("还没有脚本").assertIsDisplayed()

        tapRightmostBeside("脚本")
        rule.onNodeWithText("导入脚本").performClick()
        rule.onNode(hasSetTextAction()).performTextInput(url)
        rule.onNodeWithText("导入").performClick()
        // The import finishes asynchronously, so the test polls for up to 10 seconds; each poll
        // builds a new ExtensionStore, so only stored state counts.
        rule.waitUntil(10_000) { ExtensionStore(context).items.any { it.sourceUrl == url } }
        assertEquals("Dark Reader Lite", ExtensionStore(context).items.single().name)
        rule.onNodeWithText("Dark Reader Lite").assertIsDisplayed()

        tapRightmostBeside("Dark Reader Lite")
        rule.onNodeWithText("删除").performClick()
        rule.onNodeWithText("还没有脚本").assertIsDisplayed()
        // toList turns items into a List, so the comparison with emptyList holds whatever
        // collection type items is.
        assertEquals(emptyList<UserScript>(), ExtensionStore(context).items.toList())
    }


    @Test fun pickedScriptFilesAreAddedOneByOneAndTextWithoutHeaderIsRefused() {
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-extensions").performClick()
        // Writes the file into cacheDir, opens the import menu, takes the intent started for a
        // result and answers it with the file's URI. It then waits for a new toast and returns its
        // text. The toast count is taken before answering, so the wait ends on this pick's toast
        // and not an earlier one. The main looper is idled on each poll so posted work runs.
        fun pick(name: String, text: String): String? {
            val file = File(rule.activity.cacheDir, name).apply { writeText(text) }
            tapRightmostBeside("脚本")
            rule.onNodeWithText("导入脚本").performClick()
            rule.onNodeWithText("从本地文件导入").performClick()
            rule.waitForIdle()
            val toasts = ShadowToast.shownToastCount()
            val started = shadowOf(rule.activity).nextStartedActivityForResult.intent
            shadowOf(rule.activity).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.shownToastCount() > toasts }
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("已导入脚本", pick("one.user.js", "// ==UserScript==\n// @name File One\n// ==/UserScript==\n"))
        // This pick's toast is not checked; it exists only to show that a second file is appended
        // after the first.
        pick("two.user.js", "// ==UserScript==\n// @name File Two\n// ==/UserScript==\n")
        // Plain text without a UserScript header is refused and not stored, so the list afterwards
        // holds exactly the two named scripts in pick order.
        assertEquals("这不是有效的油猴脚本", pick("notes.txt", "Buy milk"))
        assertEquals(listOf("File One", "File Two"), ExtensionStore(context).items.map { it.name })
        rule.onNodeWithText("File One").assertIsDisplayed()
    }

    @Test fun tappedUserScriptLinkIsInstalledWhenConfirmed() {
        val url = "http://127.0.0.1:${server.address.port}/dark.user.js"
        val webView = webViewIn(rule.activity.window.decorView)!!
        val tap = webRequest(url, mainFrame = true)
        rule.waitForIdle()
        // A true return means the WebView does not load the script URL as a page; the app asks for
        // confirmation instead, showing the URL checked on the next line.
        rule.runOnUiThread { assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, tap)) }
        rule.onNodeWithText(url).assertIsDisplayed()
        rule.onNodeWithText("安装").performClick()
        rule.waitUntil(10_000) { ExtensionStore(context).items.any { it.sourceUrl == url } }
        rule.onNodeWithText("Dark Reader Lite").assertIsDisplayed()
    }
}
