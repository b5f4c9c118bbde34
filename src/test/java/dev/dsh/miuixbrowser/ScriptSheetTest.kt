/*
 * Checks the script sheet end to end. A user script is stored before the activity starts, the menu
 * opens the sheet, and the sheet's JavaScript query is answered through the Robolectric WebView
 * shadow. The test plays the page, returning which scripts ran and their menu commands. It then
 * taps a command and checks the JavaScript the app evaluates to run it.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScriptSheetTest {
    /**
     * Not a rule by itself; it runs inside the chain below, so the script exists before the
     * activity launches.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    /** The script is installed before the app starts. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                ExtensionStore(ApplicationProvider.getApplicationContext<Context>())
                    .add("Page Greeter", "// ==UserScript==\n// @name Page Greeter\n// ==/UserScript==\n", "*")
                base.evaluate()
            }
        }
    }).around(compose)

    private fun shownWebView(view: View = compose.activity.window.decorView): WebView? = webViewIn(view)

    @Test fun sheetListsThePagesScriptsAndRunsTheirMenuCommands() {
        compose.onNodeWithTag("menu").performClick()
        compose.onNodeWithTag("menu-script_menu").performClick()
        // The page answers the sheet's question as its scripts recorded it.
        val webView = shownWebView()!!
        // Waits up to five seconds for the sheet's query, which is sent only after the sheet
        // opens.
        compose.waitUntil(5_000) { shadowOf(webView).lastEvaluatedJavascript?.contains("var menu = window.__mafariMenu") == true }
        val id = ExtensionStore(compose.activity).items.single().id
        // The answer lists the script's id as seen, plus one menu command whose id is the script
        // id and an index joined by a colon.
        val page = JSONObject().put("seen", JSONArray().put(id))
            .put("menu", JSONArray().put(JSONObject().put("id", "$id:0").put("title", "打招呼").put("script", "Page Greeter")))
        // The value is passed JSON-quoted, the way evaluateJavascript delivers a string result.
        compose.runOnUiThread { shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(page.toString())) }
        compose.onNodeWithText("Page Greeter").performClick()
        compose.onNodeWithText("打招呼").performClick()
        compose.waitForIdle()
        // The run call checks that the function exists first, then passes the command id as a
        // quoted string.
        assertEquals("window.__mafariMenuRun && window.__mafariMenuRun(\"$id:0\")", shadowOf(webView).lastEvaluatedJavascript)
    }
}
