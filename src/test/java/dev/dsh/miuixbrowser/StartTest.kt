/*
 * Starts MainActivity from an intent, as Android does, and checks the work done at start. A VIEW
 * link loads into the active tab, or goes to Custom Tabs when the saved link mode asks for it. The
 * start sheet's download reaches the release APK through a mirror host. Crash and diagnostic text
 * files are written, an old script-store subscription moves into AdBlock, and the built-in user
 * scripts install only once. Network calls reach local servers through HttpsRoutes, and each test
 * that routes hosts clears them in finally. AddressBarTest instead lets its rule launch the
 * activity and checks what typed input loads.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** The compose rule drives Compose's frames for an activity started as Android starts it. */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Setting the class makes the intent reach MainActivity whatever its action. onActivity runs
     * before launch returns, so activity is set by the time of the `!!`. Compose's idle waits for
     * frames, and the looper idle then runs messages still queued on the main thread, so work
     * posted from onCreate (page loads, file writes) is done before the test reads its results.
     */
    private fun startWith(intent: Intent): MainActivity {
        intent.setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        var activity: MainActivity? = null
        ActivityScenario.launch<MainActivity>(intent).onActivity { activity = it }
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        return activity!!
    }

    @Test fun viewIntentLoadsTheLinkInTheActiveTab() {
        val activity = startWith(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page")))
        // webViewIn returns the first WebView under the decor view, which is the page the active
        // tab shows.
        assertEquals("https://example.com/page", shadowOf(webViewIn(activity.window.decorView)).lastLoadedUrl)
    }

    @Test fun aSecondLinkToAnOpenSiteShowsItsPage() {
        val activity = startWith(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/articles/one")))
        // The second link goes to the running activity rather than a new one; the host is the
        // same, so the test checks that the shown page still switches to the second path.
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/articles/two")))
        compose.waitForIdle()
        assertEquals("https://example.com/articles/two", shadowOf(webViewIn(activity.window.decorView)).lastLoadedUrl)
    }

    @Test fun theStartSheetsDownloadTakesTheMirrorThatAnswers() {
        // The expected file name below is this tag with its leading v dropped: v99.0.0-beta gives
        // mafari-99.0.0-beta.apk.
        val apk = "https://github.com/o/r/releases/download/v99.0.0-beta/app.apk"
        val releases = serveText("/repos/", """[{"tag_name": "v99.0.0-beta", "assets": [{"browser_download_url": "$apk"}]}]""")
        // The mirror is asked for the full github.com URL as its path, so this context answers it.
        val mirror = serveText("/https://github.com/", "apk from the mirror")
        // MediaStore inserts from the downloader land in this provider under the media authority,
        // and the test reads the saved bytes from it.
        val media = Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // github.com itself stays offline
        HttpsRoutes.route("api.github.com", releases)
        // Only the API host and the mirror host are routed, so the APK can only arrive through the
        // mirror.
        HttpsRoutes.route("ghfast.top", mirror)
        try {
            startWith(Intent(Intent.ACTION_MAIN))
            // The download button appears only once the release check has answered; this waits up
            // to 10 s for it.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("下载").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("下载").performClick()
            // waitFor idles the main looper while Downloader's worker threads move the task on to
            // DONE.
            waitFor("apk done") { Downloader.tasks.toList().any { it.name == "mafari-99.0.0-beta.apk" && it.state == DownloadState.DONE } }
        } finally {
            HttpsRoutes.clear()
            releases.stop(0)
            mirror.stop(0)
        }
        // single() also checks that exactly one row was inserted; the file is read from
        // RELATIVE_PATH/DISPLAY_NAME.
        assertEquals("apk from the mirror", media.rows.values.single().let { media.fileOf(it).readText() })
    }

    @Test fun customTabModeHandsTheLinkToCustomTabs() {
        // commit() writes synchronously, so the activity already reads mode 1 when it is created.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mafari_settings", 0)
            .edit().putInt("link_open_mode", 1).commit()
        val activity = startWith(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/tab")))
        // Started activities are taken from the queue until the first VIEW intent; any others are
        // skipped, and first() fails the test if none is found.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Uri.parse("https://example.com/tab"), started.data)
        // The session extra is what makes this a Custom Tabs launch rather than a plain VIEW
        // intent.
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test fun crashesGoToCrashTxtAndDiagToDiagTxt() {
        // The JVM default is a no-op when the app starts; the test later calls whatever default
        // the app has installed, and puts the original back in finally.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        try {
            val activity = startWith(Intent(Intent.ACTION_MAIN))
            val diagDir = activity.externalMediaDirs.firstOrNull() ?: activity.filesDir
            // diag.txt must already hold the onCreate entry after start alone.
            assertTrue(File(diagDir, "diag.txt").readText().contains("MainActivity.onCreate"))
            // The handler is called directly on the test thread, so no thread actually dies.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            // The crash file has one more fallback than diag.txt, the app's external files dir.
            val crashDir = activity.externalMediaDirs.firstOrNull() ?: activity.getExternalFilesDir(null) ?: activity.filesDir
            assertTrue(File(crashDir, "crash.txt").readText().contains("java.lang.IllegalStateException: boom"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test fun anOldScriptStoreSubscriptionMovesToAdBlockAtStart() {
        // The list has one network rule, which is why the wait below looks for ruleCount == 1.
        val server = serveText("/old.txt", "[Adblock Plus 2.0]\n! Title: Old list\n||old-ads.test^\n")
        val url = "http://127.0.0.1:${server.address.port}/old.txt"
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mafari_ext", 0)
        // Stores the old format in mafari_ext: one entry in the scripts array that carries a
        // subscriptionUrl.
        prefs.edit().putString("scripts", JSONArray().put(JSONObject().put("name", "old").put("subscriptionUrl", url)).toString()).commit()
        try {
            startWith(Intent(Intent.ACTION_MAIN))
            compose.waitUntil(5000) { AdBlock.subs.any { it.url == url && it.ruleCount == 1 } }
        } finally {
            server.stop(0)
        }
        // Once moved, no stored script entry keeps the subscriptionUrl key.
        assertFalse(prefs.getString("scripts", "")!!.contains("subscriptionUrl"))
    }

    @Test fun firstStartInstallsTheRecommendedScriptsAndALaterStartFetchesNothingMore() {
        val hits = AtomicInteger()
        val server = serveText("/scripts/", "// ==UserScript==\n// @name Recommended\n// ==/UserScript==\n", hits)
        // Each built-in script's host goes to the one server, whose /scripts/ context answers
        // every script with the same header.
        BUILTIN_SCRIPTS.forEach { HttpsRoutes.route(Uri.parse(it.userScriptUrl).host!!, server) }
        try {
            startWith(Intent(Intent.ACTION_MAIN))
            // Three installs, then the scripts' first auto-update fetches them once more.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); hits.get() == 6 }
            val installed = ExtensionStore(ApplicationProvider.getApplicationContext()).items.map { it.sourceUrl }
            // The installed list must match BUILTIN_SCRIPTS in both order and content.
            assertEquals(BUILTIN_SCRIPTS.map { it.userScriptUrl }, installed)
            // Saved state outlives this second start, so nothing is to be installed again.
            startWith(Intent(Intent.ACTION_MAIN))
            // Gives any stray fetch time to happen; the count has to stay at 6.
            Thread.sleep(300)
            assertEquals(6, hits.get())
        } finally {
            HttpsRoutes.clear()
            server.stop(0)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class AddressBarTest {
    /**
     * The rule launches MainActivity before each test.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()


    @Test fun typedWordsSearchWithTheChosenEngine() {
        rule.onNodeWithTag("address").performTextInput("hello world")
        rule.onNodeWithTag("address").performImeAction()
        rule.waitForIdle()
        val webView = webViewIn(rule.activity.window.decorView)!!
        // The two words go into the search engine's query with the space encoded as +.
        assertEquals("https://www.baidu.com/s?wd=hello+world", shadowOf(webView).lastLoadedUrl)
    }

    @Test fun typedAddressWithALinkInItsQueryLoadsOverHttps() {
        rule.onNodeWithTag("address").performTextInput("example.org/share?u=https://a.example/")
        rule.onNodeWithTag("address").performImeAction()
        rule.waitForIdle()
        val webView = webViewIn(rule.activity.window.decorView)!!
        assertEquals("https://example.org/share?u=https://a.example/", shadowOf(webView).lastLoadedUrl)
    }
}
