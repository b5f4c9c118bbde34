/*
 * Tests HistoryStore and FavoritesStore directly, then the history and bookmark pages of
 * MainActivity. The stores are reopened from the context to show that data outlives the instance
 * that wrote it. Page visits are fed through the WebViewClient's onPageFinished, as the WebView
 * would. Bookmark export and import both go through one cache file whose URI the shadow content
 * resolver maps to real streams, so import reads back exactly what export wrote.
 */
package dev.dsh.miuixbrowser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test fun historyKeepsVisitsNewestFirstAndClearsTheLastDay() {
        val history = HistoryStore(context)
        history.record("https://a.example/", "A")
        // Two milliseconds apart gives the second visit a later timestamp, so newest-first order
        // is decided rather than left to a tie.
        Thread.sleep(2)
        history.record("https://b.example/page", "")
        // reopened from storage, as after a restart
        val reopened = HistoryStore(context)
        assertEquals(listOf("https://b.example/page", "https://a.example/"), reopened.items.map { it.url })
        // The second visit was recorded with an empty title, and its host is expected in its
        // place.
        assertEquals("b.example", reopened.items[0].title)
        // Day's millis is nullable, and !! requires Day to carry a span; both visits fall inside
        // it, so the count is 2.
        assertEquals(2, reopened.countWithin(ClearRange.Day.millis!!))
        reopened.clearWithin(ClearRange.Day.millis!!)
        assertEquals(0, HistoryStore(context).items.size)
    }

    @Test fun importedBookmarksSpanningLinesKeepTheirFolder() {
        val store = FavoritesStore(context)
        // The folder's name runs onto a new line before </H3>, the A tag's attributes continue on
        // the next line, and the link text holds a newline. The expected folder is "Work" without
        // the newline, while the name keeps "Alpha\nDocs".
        val html = "<DT><H3 ADD_DATE=\"1\">Work\n</H3>\n<DL><p>\n<DT><A HREF=\"https://a.example/\"\n ADD_DATE=\"1\">Alpha\nDocs</A>\n</DL>"
        assertEquals(1, store.importNetscapeHtml(html))
        assertEquals(Favorite("Alpha\nDocs", "https://a.example/", "Work"), store.items.first { it.url == "https://a.example/" })
    }
}

@RunWith(RobolectricTestRunner::class)
class LibraryPageTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun webView(view: View = rule.activity.window.decorView): WebView? = webViewIn(view)

    /** Finishes two pages in the tab as WebView would, then opens 历史 from the menu. */
    private fun visitTwoAndOpenHistory() {
        val view = webView()!!
        rule.runOnUiThread {
            shadowOf(view).webViewClient.onPageFinished(view, "https://a.example/one")
            shadowOf(view).webViewClient.onPageFinished(view, "https://b.example/two")
        }
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-history").performClick()
    }

    /**
     * useUnmergedTree reads each text node separately; the "example/" substring picks out the URL
     * texts, and joinToString flattens a node's list of texts into one string.
     */
    private fun shownUrls() = rule.onAllNodes(hasText("example/", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
        .map { node -> node.config[SemanticsProperties.Text].joinToString() }

    @Test fun visitsAreListedNewestFirstAndATapLoadsOne() {
        visitTwoAndOpenHistory()
        assertEquals(listOf("https://b.example/two", "https://a.example/one"), shownUrls())
        rule.onNodeWithText("https://a.example/one").performClick()
        rule.waitForIdle()
        // lastLoadedUrl shows that the tap reached the WebView as a load of that URL.
        assertEquals("https://a.example/one", shadowOf(webView()).lastLoadedUrl)
    }

    @Test fun clearingTheLastDayRemovesTheVisits() {
        visitTwoAndOpenHistory()
        rule.onNodeWithContentDescription("清空历史").performClick()
        rule.onNodeWithText("清除最近 1 天").performClick()
        rule.onNodeWithText("将删除 2 条历史记录").assertIsDisplayed()
        rule.onNodeWithText("清除").performClick()
        assertEquals(emptyList<String>(), shownUrls())
    }

    @Test fun favoriteInItsGroupSurvivesExportAndImport() {
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-bookmarks").performClick()
        rule.onNodeWithContentDescription("新建书签").performClick()
        rule.onNodeWithTag("favorite-name").performTextInput("A & B")
        rule.onNodeWithTag("favorite-url").performTextInput("docs.example/a?x=1&y=2")
        // performTextReplacement replaces whatever the group field already holds, where
        // performTextInput would add to it.
        rule.onNodeWithTag("favorite-group").performTextReplacement("工作")
        rule.onNodeWithText("保存").performClick()
        rule.onNodeWithTag("library-list").performScrollToNode(hasText("A & B"))
        rule.onNodeWithText("工作").assertIsDisplayed()
        rule.onNodeWithText("A & B", substring = true).assertIsDisplayed()

        val file = File(rule.activity.cacheDir, "bookmarks.html")
        val uri = Uri.fromFile(file)
        val resolver = shadowOf(rule.activity.contentResolver)
        // Both suppliers open the same file, so the export writes to it and the later import reads
        // from it.
        resolver.registerOutputStreamSupplier(uri) { file.outputStream() }
        resolver.registerInputStreamSupplier(uri) { file.inputStream() }
        // Opens the bookmark actions menu, picks an entry, then answers the picker intent the
        // activity started with the file's URI as if the user had chosen it.
        fun answer(pick: String) {
            rule.onNodeWithContentDescription("书签操作").performClick()
            rule.onNodeWithText(pick).performClick()
            rule.waitForIdle()
            val started = shadowOf(rule.activity).nextStartedActivityForResult.intent
            shadowOf(rule.activity).receiveResult(started, Activity.RESULT_OK, Intent().setData(uri))
            rule.waitForIdle()
        }
        answer("导出为 HTML")

        // past the end of the list, clear of the add button
        rule.onNodeWithTag("library-list").performTouchInput { swipeUp() }
        // onLast takes the last delete icon, the one belonging to the favorite just added at the
        // end of the list.
        rule.onAllNodesWithContentDescription("删除").onLast().performClick()
        rule.onNodeWithText("删除").performClick()
        rule.onNodeWithText("A & B", substring = true).assertDoesNotExist()

        answer("从 Chrome / Firefox 导入")
        rule.onNodeWithTag("library-list").performScrollToNode(hasText("A & B"))
        rule.onNodeWithText("工作").assertIsDisplayed()
        rule.onNodeWithText("https://docs.example/a?x=1&y=2", substring = true).assertIsDisplayed()
    }
}
