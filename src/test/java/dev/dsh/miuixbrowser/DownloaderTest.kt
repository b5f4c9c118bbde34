/*
 * Drives Downloader against a local HttpServer that answers plain and Range requests from the
 * shared body array, with saved files landing in a TestMediaStore provider. setUp fixes the engine
 * at four segments above 10 MiB, so a body just over that size takes the segmented path and a
 * smaller one a single request. The hold latch lets a test freeze each response halfway, which is
 * how pausing is tested while bytes are still in flight. The tests cover a download started from a
 * page, pause and resume from the notification, a paused segmented download, file naming and data
 * URLs.
 */
package dev.dsh.miuixbrowser

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.MediaStore.MediaColumns
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DownloaderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var media: TestMediaStore
    /**
     * Port 0 lets the system choose a free port, which url() reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Records every request's Range header, or null when none was sent; handler threads on the
     * cached pool append at the same time, hence the synchronized list.
     */
    private val ranges = Collections.synchronizedList(mutableListOf<String?>())
    private var body = ByteArray(0)
    // When set, a download request (no Range, or a part's) sends half its bytes and waits for it before the rest.
    @Volatile private var hold: CountDownLatch? = null

    @Before fun setUp() {
        media = Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // What AppSettings hands the engine for its default prefs (4 threads above 10 MB).
        Downloader.segments = 4
        // 10L shl 20 is 10 × 1,048,576 = 10,485,760 bytes.
        Downloader.segmentMinBytes = 10L shl 20
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { ex ->
            val range = ex.requestHeaders.getFirst("Range")
            ranges += range
            // With no Range header m is null, so the whole body goes out with 200; otherwise it is
            // 206 with Content-Range. For a 1000-byte body, "bytes=500-" leaves group 2 empty, so
            // to falls back to 999, the length is 500 and the header reads "bytes 500-999/1000".
            val m = range?.let { Regex("bytes=(\\d+)-(\\d*)").find(it) }
            val from = m?.groupValues?.get(1)?.toInt() ?: 0
            val to = m?.groupValues?.get(2)?.takeIf { it.isNotEmpty() }?.toInt() ?: (body.size - 1)
            if (m != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/${body.size}")
            ex.sendResponseHeaders(if (m != null) 206 else 200, (to - from + 1).toLong())
            ex.responseBody.use { out ->
                val latch = hold
                val half = (to - from + 1) / 2
                // The one-byte "bytes=0-0" request is never held. half rounds down and the second
                // write sends the remainder, so odd lengths stay whole; 600 × 1024 = 614,400 bytes
                // go out as 307,200 and then 307,200.
                if (range != "bytes=0-0" && latch != null) {
                    out.write(body, from, half); out.flush()
                    // The 10-second timeout lets a held response finish even if no test counts the
                    // latch down.
                    latch.await(10, TimeUnit.SECONDS)
                    out.write(body, from + half, to - from + 1 - half)
                } else {
                    out.write(body, from, to - from + 1)
                }
            }
        }
        server.start()
    }

    @After fun tearDown() = server.stop(0)

    private fun url(name: String) = "http://127.0.0.1:${server.address.port}/$name"

    /**
     * Matches rows by DISPLAY_NAME: an empty list means nothing was published under that name, and
     * more than one entry means it was saved twice.
     */
    private fun savedBytes(name: String) =
        media.rows.values.filter { it.getAsString(MediaColumns.DISPLAY_NAME) == name }
            .map { media.fileOf(it).readBytes() }

    @Test fun largeDownloadFromPageArrivesInSegments() {
        // (10 shl 20) + 4096 = 10,489,856 bytes, just above segmentMinBytes, so the download
        // qualifies for four segments.
        body = Random(1).nextBytes((10 shl 20) + 4096)
        val link = url("files/big.bin")
        val req = DownloadRequest(link, "UA", Downloader.fileNameFrom(link, "attachment; filename=\"big.bin\""), "application/octet-stream")
        GlobalScope.launch(Dispatchers.IO) { saveAndNotify(req, context) }
        // Checks a toList snapshot of tasks while the download runs in the launched coroutine.
        waitFor("download done") { Downloader.tasks.toList().any { it.url == link && it.state == DownloadState.DONE } }
        assertEquals("big.bin", Downloader.tasks.first { it.url == link }.name)
        assertEquals("Download/mafari", media.rows.values.single().getAsString(MediaColumns.RELATIVE_PATH))
        assertArrayEquals(body, savedBytes("big.bin").single())
        // Four ranged requests besides the bytes=0-0 probe means one request per segment.
        assertEquals(4, ranges.count { it != null && it != "bytes=0-0" })
    }

    @Test fun notificationPauseThenResumeCompletesOnce() {
        // 614,400 bytes is below the segment threshold, so one unranged request carries it, and
        // hold stops that request after 307,200 bytes while the pause is tapped.
        body = Random(2).nextBytes(600 * 1024)
        val latch = CountDownLatch(1).also { hold = it }
        val service = Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1).get()
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        Downloader.start(context, url("small.zip"), null, "small.zip", "application/zip")
        val id = Downloader.tasks.first().id
        waitFor("first bytes") { Downloader.tasks.toList().first { it.id == id }.bytes > 0 }

        // The first action of the service's notification is expected to be the pause action; after
        // pausing, the same slot must offer resume.
        val pause = notifications.getNotification(DownloadService.NOTIFICATION_ID).actions[0]
        assertEquals("暂停", pause.title)
        pause.actionIntent.send()
        waitFor("paused") { Downloader.tasks.toList().first { it.id == id }.state == DownloadState.PAUSED }
        val resume = notifications.getNotification(DownloadService.NOTIFICATION_ID).actions[0]
        assertEquals("继续", resume.title)
        // hold is cleared before the latch is released, so the request made on resume is sent
        // whole while the paused connection's handler finishes its second half.
        hold = null
        latch.countDown()
        resume.actionIntent.send()
        waitFor("done") { Downloader.tasks.toList().first { it.id == id }.state == DownloadState.DONE }
        assertArrayEquals(body, savedBytes("small.zip").single())
    }

    @Test fun pausedSegmentedDownloadStaysPausedUntilResumed() {
        body = Random(3).nextBytes((10 shl 20) + 4096)
        val latch = CountDownLatch(1).also { hold = it }
        Downloader.start(context, url("parts.bin"), null, "parts.bin", "application/octet-stream")
        val id = Downloader.tasks.first().id
        // Waits until all four part requests reached the server and some bytes were counted, so
        // the pause lands mid-transfer.
        waitFor("parts running") { ranges.count { it != null && it != "bytes=0-0" } == 4 && Downloader.tasks.toList().first { it.id == id }.bytes > 0 }

        // The rest of each part arrives a while after the pause.
        Downloader.pause(id)
        // The sleeps let the held parts' remaining bytes arrive after the pause; idling the main
        // looper then runs any work those bytes posted before the state is checked.
        Thread.sleep(500)
        hold = null
        latch.countDown()
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DownloadState.PAUSED, Downloader.tasks.toList().first { it.id == id }.state)
        // Nothing may be published to the media store while the download is paused.
        assertTrue(savedBytes("parts.bin").isEmpty())

        Downloader.resume(context, id)
        waitFor("done") { Downloader.tasks.toList().first { it.id == id }.state == DownloadState.DONE }
        assertArrayEquals(body, savedBytes("parts.bin").single())
    }

    @Test fun fileNameKeepsItsPlusSigns() {
        // %20 decodes to a space while + stays literal; form-style decoding would have turned each
        // + into a space.
        assertEquals("C++ notes.txt", Downloader.fileNameFrom("https://example.org/C++%20notes.txt", null))
    }

    @Test fun dataUrlSavesDecodedBytes() {
        // An empty url with a dataUri means the bytes come from the data URI, not from the server.
        val req = DownloadRequest("", null, "note.txt", "text/plain", dataUri = "data:text/plain;base64,5L2g5aW9IG1hZmFyaQ==")
        val job = GlobalScope.launch(Dispatchers.IO) { saveAndNotify(req, context) }
        waitFor("saved") { job.isCompleted }
        assertEquals("你好 mafari", String(savedBytes("note.txt").single()))
        assertEquals("已保存到 Download/mafari", ShadowToast.getTextOfLatestToast())
    }
}
