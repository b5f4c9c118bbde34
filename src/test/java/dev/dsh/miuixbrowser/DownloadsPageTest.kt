/*
 * Runs MainActivity with a local server that returns the same 40 KiB body for every path, and a
 * TestMediaStore for saved files. downloadFromPage fires the WebView's download listener as a
 * tapped page link would, confirms the dialog and returns the bytes of the single saved row, or
 * null when there are none or several. The two tests then check that the finished download is
 * listed on the downloads page, and that deleting it there removes both the file and its media
 * row.
 */
package dev.dsh.miuixbrowser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadsPageTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private lateinit var media: TestMediaStore
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val body = Random(3).nextBytes(40 * 1024)

    @Before fun setUp() {
        media = Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // Downloader.tasks is reached statically, so it is cleared to keep tasks from earlier
        // tests out of the name-based wait in downloadFromPage.
        Downloader.tasks.clear()
        server.createContext("/") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After fun tearDown() = server.stop(0)


    /** The page's download listener fires as WebView would; the user confirms in the dialog. */
    private fun downloadFromPage(): ByteArray? {
        rule.waitForIdle()
        val webView = webViewIn(rule.activity.window.decorView)!!
        val link = "http://127.0.0.1:${server.address.port}/get?id=7"
        rule.runOnUiThread {
            // The link path ends in "get?id=7", so the dialog's "report.pdf" has to come from the
            // Content-Disposition argument; the length passed is the body size.
            shadowOf(webView).downloadListener.onDownloadStart(link, "UA", "attachment; filename=\"report.pdf\"", "application/pdf", body.size.toLong())
        }
        rule.onNodeWithText("report.pdf").assertIsDisplayed()
        rule.onNodeWithText("下载").performClick()
        waitFor("download done") { Downloader.tasks.toList().any { it.name == "report.pdf" && it.state == DownloadState.DONE } }
        // singleOrNull gives null rather than throwing when no row or more than one row exists.
        return media.rows.values.singleOrNull()?.let { media.fileOf(it).readBytes() }
    }

    @Test fun confirmedPageDownloadIsSavedAndListed() {
        assertArrayEquals(body, downloadFromPage())
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-downloads").performClick()
        rule.onNodeWithText("report.pdf").assertIsDisplayed()
    }

    @Test fun deleteOnThePageRemovesTheFile() {
        downloadFromPage()
        val saved = media.fileOf(media.rows.values.single())
        rule.onNodeWithTag("menu").performClick()
        rule.onNodeWithTag("menu-downloads").performClick()
        // The first tap hits the delete icon found by content description; the second confirms
        // with the dialog's button that carries the same text.
        rule.onNodeWithContentDescription("删除").performClick()
        rule.onNodeWithText("删除").performClick()
        rule.onNodeWithText("report.pdf").assertDoesNotExist()
        assertTrue(!saved.exists() && media.rows.isEmpty())
    }
}
