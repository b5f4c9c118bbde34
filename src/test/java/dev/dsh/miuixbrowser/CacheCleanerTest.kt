package dev.dsh.miuixbrowser

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheCleanerTest {
    @Test fun cleaningRemovesCacheFilesAndReportsTheirSize() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val page = File(context.cacheDir, "page.bin").apply { writeBytes(ByteArray(1000)) }
        val nested = File(context.cacheDir, "images/a.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(500)) }
        var webViewCleared = false

        val freed = CacheCleaner.INSTANCE.cleanNow(context) { webViewCleared = true }

        assertEquals(1500L, freed)
        assertTrue(webViewCleared)
        assertFalse(page.exists() || nested.exists() || nested.parentFile!!.exists())
        assertEquals(0L, CacheCleaner.INSTANCE.reclaimableBytes(context))
    }
}
