/*
 * Checks that PrivacyStats counts permission requests per site, merging hosts that differ only in
 * case or surrounding spaces, and lists a site as frequent only after repeated requests.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyStatsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test fun siteAskingThreeTimesIsListedAsFrequent() {
        PrivacyStats.recordPermission(context, "Cam.example", "摄像头")
        PrivacyStats.recordPermission(context, "cam.example", "摄像头、麦克风")
        PrivacyStats.recordPermission(context, "cam.example ", "位置")
        PrivacyStats.recordPermission(context, "once.example", "摄像头")
        // single() fails unless exactly one site qualifies, so the site that asked only once must
        // be left out.
        val frequent = PrivacyStats.frequent(context).single()
        assertEquals("cam.example", frequent.host)
        assertEquals(3, frequent.count)
        // The combined entry is split into its kinds and repeats are dropped, in first-seen order;
        // the location label is reported under a different word.
        assertEquals(listOf("摄像头", "麦克风", "定位"), frequent.kinds)
    }
}
