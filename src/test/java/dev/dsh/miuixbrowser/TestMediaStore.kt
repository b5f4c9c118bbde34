package dev.dsh.miuixbrowser

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore.MediaColumns
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** Test stand-in for the system MediaStore: rows by id, bytes in <external storage>/<RELATIVE_PATH>/<DISPLAY_NAME>. */
class TestMediaStore : ContentProvider() {
    val rows = ConcurrentHashMap<Long, ContentValues>()
    private val nextId = AtomicLong()

    override fun onCreate() = true

    fun fileOf(values: ContentValues) = File(
        Environment.getExternalStorageDirectory(),
        values.getAsString(MediaColumns.RELATIVE_PATH) + "/" + values.getAsString(MediaColumns.DISPLAY_NAME)
    )

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId.incrementAndGet()
        rows[id] = ContentValues(values)
        val item = ContentUris.withAppendedId(uri, id)
        // Robolectric's ContentResolver hands out this stream for the new entry (a ParcelFileDescriptor
        // would need java.io opened to reflection).
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) {
            fileOf(rows.getValue(id)).apply { parentFile!!.mkdirs() }.outputStream()
        }
        return item
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val row = rows[ContentUris.parseId(uri)] ?: return 0
        row.putAll(values)
        return 1
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        rows[ContentUris.parseId(uri)]?.let { row -> cursor.addRow(projection!!.map { row.get(it) }) }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val row = rows.remove(ContentUris.parseId(uri)) ?: return 0
        fileOf(row).delete()
        return 1
    }

    override fun getType(uri: Uri): String? = null
}

/** Runs the main looper until [cond] holds: a download's state as its worker threads move it on (20 s at most). */
internal fun waitFor(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out: $what ${Downloader.tasks.toList()}" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
