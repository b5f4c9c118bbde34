package dev.dsh.miuixbrowser

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    companion object {
        /** The release list, served on 127.0.0.1 in place of the GitHub releases API. */
        private val releases = """[
            {"tag_name": "v2.0.0", "draft": true},
            {"tag_name": "v1.9.1-beta", "html_url": "https://example.org/r/191b", "assets": []},
            {"tag_name": "v1.9.0", "html_url": "https://example.org/r/190", "body": " Faster tabs ",
             "assets": [{"browser_download_url": "https://example.org/mafari.txt"}, {"browser_download_url": "https://example.org/mafari-1.9.0.apk"}]},
            {"tag_name": "v1.8.0", "html_url": "https://example.org/r/180"}
        ]"""
        /**
         * Started once, when the companion object is first used.
         */
        private val server = serveText("/repos/", releases)
    }

    // https://api.github.com goes to the test's server; the mirrors are unreachable.
    @Before fun serve() = HttpsRoutes.route("api.github.com", server)

    @After fun stop() = HttpsRoutes.clear()

    @Test fun checkOffersTheNewestReleaseOfTheChannelUnlessIgnored() {
        val settings = AppSettings(ApplicationProvider.getApplicationContext<Context>())
        settings.updateUpdateChannel(0)
        val stable = findPendingUpdate(settings)!!
        // Channel 0 skips the draft v2.0.0 and the beta, and takes v1.9.0. Of its two assets it
        // picks the .apk, and its body comes back trimmed.
        assertEquals(AppRelease("v1.9.0", "https://example.org/r/190", "https://example.org/mafari-1.9.0.apk", "Faster tabs"), stable)

        settings.updateUpdateChannel(1)
        // Channel 1 admits betas, so v1.9.1-beta, the newest that is not a draft, wins.
        assertEquals("v1.9.1-beta", findPendingUpdate(settings)!!.version)

        settings.updateUpdateChannel(0)
        settings.updateIgnoredUpdate("v1.9.0")
        // Ignoring v1.9.0 gives null rather than the older v1.8.0.
        assertNull(findPendingUpdate(settings))
    }

    @Test fun versionComparison() {
        // Parts are compared as numbers, so 10 beats 9. A release beats its own pre-release, rc2
        // beats rc1, and a missing .0 or v prefix makes neither tag newer.
        assertTrue("v1.10.0".isNewerVersion("v1.9.3"))
        assertFalse("v1.9.3".isNewerVersion("v1.10.0"))
        assertTrue("v1.8.12".isNewerVersion("v1.8.12-dev"))
        assertFalse("v1.8.12-dev".isNewerVersion("v1.8.12"))
        assertFalse("1.2".isNewerVersion("v1.2.0"))
        assertFalse("v1.2.0".isNewerVersion("1.2"))
        assertTrue("v2.0.0-RC1".isNewerVersion("v1.9.9"))
        assertTrue("v1.2.0".isNewerVersion("v1.2.0-beta2"))
        assertTrue("v1.2.0-rc2".isNewerVersion("v1.2.0-rc1"))
    }
}
