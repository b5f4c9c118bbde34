/*
 * Manages file downloads for the browser. Each task lives in an observable list that the UI reads,
 * and a coroutine per task fetches the URL, retries on errors, and then copies the bytes into a
 * pending MediaStore Downloads entry that it publishes. A fresh large download is split into
 * parallel HTTP range requests written into one random-access file when the server answers a
 * one-byte range probe with 206. Otherwise a single stream is appended to a per-task cache file,
 * so a later resume can send a Range header. Every task change goes through update, which swaps in
 * a copied task under the list lock, while the foreground download service gets progress, pause,
 * finish and failure notices. Helpers also derive file names and save in-memory bytes, local files
 * and base64 data URIs to the same folder.
 */
package dev.dsh.miuixbrowser

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext

internal object Downloader {
    /**
     * Total tries per launch: with 3, a task fails on the third exception, after waiting 1200 ms
     * following the first and 2400 ms following the second.
     */
    private const val MAX_ATTEMPTS = 3
    /**
     * Newest-first list that Compose observes; entries are copies replaced whole by update, and
     * every write locks on the list itself.
     */
    val tasks = SnapshotStateList<DownloadTask>()
    /**
     * SupervisorJob keeps one task's failure from cancelling the other tasks' coroutines; all
     * network and file work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Live job per task id; launch, pause and delete cancel the previous job through this map
     * before acting.
     */
    private val jobs = ConcurrentHashMap<Long, Job>()
    /**
     * One shared formatter for sizeText; DecimalFormat is not thread-safe, so each use locks on
     * it.
     */
    private val numberFormat = DecimalFormat("0.0")

    /**
     * Requested number of parallel range requests; downloadSegmented lowers it to fit the size and
     * raises it to at least 1.
     */
    @Volatile var segments = 4

    /**
     * A fresh download is segmented only when its reported length is strictly greater than this, 1
     * MiB by default.
     */
    @Volatile var segmentMinBytes = 1024L * 1024L

    // 把同一个原始文件名里不能安全保存的字符替换掉，最长保留 80 字符（含扩展名）。
    fun fileNameFrom(url: String, contentDisposition: String?): String {
        // Takes the first filename or filename* value in Content-Disposition, stopping at a quote
        // or semicolon; attachment; filename="report.pdf" yields report.pdf. Without a header or
        // match it uses the URL's last path segment, then an empty string.
        val name = contentDisposition?.let {
            Pattern.compile("filename\\*?=(?:UTF-8''|\")?([^\";]+)")
                .matcher(it)
                .let { m -> if (m.find()) m.group(1)?.trim() else null }
        } ?: runCatching { Uri.parse(url).lastPathSegment }.getOrNull() ?: ""
        val decoded = runCatching {
            // A literal plus becomes %2B first so decoding keeps it as a plus instead of a space;
            // a decoding failure keeps the raw name.
            URLDecoder.decode(name.replace("+", "%2B"), "UTF-8")
        }.getOrNull() ?: name
        val clean = decoded.ifBlank { "download_${System.currentTimeMillis()}" }
        // Each of the characters \ / : * ? " < > | becomes an underscore.
        val safe = Pattern.compile("[\\\\/:*?\"<>|]").matcher(clean).replaceAll("_")
        return truncateName(safe, 80)
    }

    // 名字长时保留扩展名，只截掉中间部分（如 很长的文件名(3).zip）。
    private fun truncateName(name: String, max: Int): String {
        if (name.length <= max) return name
        val dot = name.lastIndexOf('.')
        // The last dot counts as an extension only if it is not the first character and the
        // suffix, dot included, has at most 10 characters.
        val ext = if (dot > 0 && name.length - dot <= 10) name.substring(dot) else ""
        // A 100-character name ending in .zip with max 80 keeps its first 76 characters plus .zip;
        // the floor of 1 keeps at least one base character.
        val baseMax = (max - ext.length).coerceAtLeast(1)
        val base = name.substring(0, baseMax)
        return base + ext
    }

    // 按响应 Content-Type 的 MIME 类型补上扩展名，至少保证名字里有文件类型。
    fun withExtension(name: String, mime: String?): String {
        // A name already ending in a dot plus 1 to 8 letters or digits is returned as is, so a
        // guessed type never overrides an existing extension.
        val hasExt = Pattern.compile("\\.[A-Za-z0-9]{1,8}$").matcher(name).find()
        if (hasExt) return name
        // Parameters are stripped, so "text/html; charset=UTF-8" becomes text/html; a null type
        // returns the name unchanged.
        val m = mime?.substringBefore(';')?.trim()?.lowercase(Locale.ROOT) ?: return name
        // The generic binary type names no real format, so no extension is added for it.
        if (m.isBlank() || m == "application/octet-stream") return name
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(m) ?: return name
        if (ext.isBlank()) return name
        // The longer name is cut to 80 characters again, keeping the new extension.
        return truncateName("$name.$ext", 80)
    }

    // 插进文件管理列表并在前台通知显示，再由起稿协程在后台执行。
    fun start(context: Context, url: String, userAgent: String?, fileName: String, mime: String?) {
        // The task's id keys the job map, both cache file names and the notification.
        val task = DownloadTask(name = fileName, url = url, userAgent = userAgent, mime = mime)
        synchronized(tasks) { tasks.add(0, task) }
        // The service's instance may still be null here, in which case the safe call skips the
        // start notice.
        DownloadService.start(context)
        DownloadService.instance?.showStart(fileName, task.id)
        // Launched last so the task is already in the list when downloadOnce looks it up.
        launch(context, task.id)
    }

    fun pause(taskId: Long) {
        // Cancelling stops the coroutine at its next ensureActive check; the .part file stays, so
        // resume continues with a Range request.
        jobs.remove(taskId)?.cancel()
        // PAUSED is set here because the cancelled coroutine returns without touching state.
        update(taskId) { it.copy(state = DownloadState.PAUSED) }
        tasks.firstOrNull { it.id == taskId }?.let { t ->
            DownloadService.instance?.updatePaused(t.name, progressOf(t), taskId)
        }
    }

    /**
     * Clears the error, marks the task running and starts a fresh launch, which continues from any
     * partial .part file.
     */
    fun resume(context: Context, taskId: Long) {
        update(taskId) { it.copy(state = DownloadState.RUNNING, error = null) }
        launch(context, taskId)
    }

    /**
     * Same steps as resume; a failed task whose .part file remains continues from that file's
     * length.
     */
    fun retry(context: Context, taskId: Long) {
        update(taskId) { it.copy(state = DownloadState.RUNNING, error = null) }
        launch(context, taskId)
    }

    /**
     * Cancels the job first so nothing keeps writing, then removes the published entry, both cache
     * files and the list entry, ignoring each removal's failure.
     */
    fun delete(context: Context, taskId: Long) {
        jobs.remove(taskId)?.cancel()
        tasks.firstOrNull { it.id == taskId }?.uri?.let {
            runCatching { context.contentResolver.delete(it, null, null) }
        }
        runCatching { tempFile(context, taskId).delete() }
        runCatching { segFile(context, taskId).delete() }
        synchronized(tasks) { tasks.removeAll { it.id == taskId } }
    }

    private fun launch(context: Context, taskId: Long) {
        // Cancelling any earlier job for the id keeps two coroutines from writing the same cache
        // file.
        jobs.remove(taskId)?.cancel()
        jobs[taskId] = scope.launch {
            // Counts failures within this launch only; resume and retry start again from zero.
            var attempt = 0
            while (true) {
                try {
                    downloadOnce(context, taskId)
                    // Read after downloadOnce, because the segmented path may replace the name
                    // with the one the system stored.
                    val name = tasks.firstOrNull { it.id == taskId }?.name
                    update(taskId) { it.copy(state = DownloadState.DONE) }
                    DownloadService.instance?.finish(name ?: "文件")
                    toast(context, "下载完成：${name ?: "文件"}")
                    return@launch
                } catch (_: CancellationException) {
                    return@launch // 暂停或删除：上层已处理状态
                } catch (e: Exception) {
                    attempt++
                    val error = e.message ?: e.javaClass.simpleName
                    if (attempt >= MAX_ATTEMPTS) {
                        update(taskId) { it.copy(state = DownloadState.FAILED, error = error) }
                        DownloadService.instance?.fail("下载失败：$error")
                        return@launch
                    }
                    // 中间重试失败只记录错误，状态保持不变
                    update(taskId) { it.copy(error = error) }
                    // Linear backoff; a pause during the wait makes delay throw, and the coroutine
                    // ends.
                    delay(1200L * attempt)
                }
            }
        }
    }

    /**
     * One full attempt: any exception goes to launch's retry loop, and a normal return means the
     * file has been published.
     */
    private suspend fun downloadOnce(context: Context, taskId: Long) {
        // Builds a GET with fixed timeouts that follows redirects; a positive offset asks for the
        // rest of the file from that byte.
        fun open(task: DownloadTask, resumeFrom: Long): HttpURLConnection {
            val conn = URL(task.url).openConnection() as HttpURLConnection
            conn.connectTimeout = 15000
            conn.readTimeout = 30000
            conn.instanceFollowRedirects = true
            // Forwards the page's user agent when known, with a fixed default string otherwise.
            conn.setRequestProperty("User-Agent", task.userAgent ?: "Mozilla/5.0 mafari")
            conn.setRequestProperty("Accept", "*/*")
            // identity：禁止压缩，让 Content-Length 与实际字节数一致。
            conn.setRequestProperty("Accept-Encoding", "identity")
            if (resumeFrom > 0) conn.setRequestProperty("Range", "bytes=$resumeFrom-")
            return conn
        }

        // A task deleted before this point makes the attempt a silent no-op.
        val task = tasks.firstOrNull { it.id == taskId } ?: return
        val temp = tempFile(context, taskId)
        // Bytes already in the .part file from an earlier attempt become the resume offset.
        var resumeFrom = if (temp.exists()) temp.length() else 0L

        // 临时文件已不小于已知总大小：删除后从头重下。
        if (resumeFrom > 0L && task.total > 0L && resumeFrom >= task.total) {
            runCatching { temp.delete() }
            resumeFrom = 0L
        }
        var conn = open(task, resumeFrom)
        try {
            var code = conn.responseCode
            // 416 且正在续传：删除临时文件后从头重下一次。
            if (code == 416 && resumeFrom > 0L) {
                conn.disconnect()
                runCatching { temp.delete() }
                resumeFrom = 0L
                conn = open(task, 0L)
                code = conn.responseCode
            }
            // Any non-2xx status, including one after the 416 retry, counts as a failed attempt.
            if (code !in 200..299) throw IllegalStateException("HTTP $code")
            // A missing length (-1) becomes 0, which keeps progress at zero percent and disables
            // segmenting.
            val reported = conn.contentLengthLong.coerceAtLeast(0L)
            // Only a 206 proves the Range was honoured; a 200 carries the whole body, so the
            // partial file is discarded and writing starts over.
            val resuming = resumeFrom > 0L && code == HttpURLConnection.HTTP_PARTIAL
            if (!resuming) {
                resumeFrom = 0L
                runCatching { temp.delete() }
            }
            // For a resumed reply Content-Length covers only the remainder: with 4,000,000 bytes
            // on disk and 6,000,000 reported, total becomes 10,000,000.
            update(taskId) {
                it.copy(
                    bytes = resumeFrom,
                    total = if (resuming) resumeFrom + reported else reported,
                    state = DownloadState.RUNNING
                )
            }
            // Segmenting applies only to a fresh download above segmentMinBytes; the open
            // single-stream connection is dropped first.
            if (resumeFrom == 0L && !resuming && reported > segmentMinBytes) {
                conn.disconnect()
                // Without range support the whole body is requested again on a new connection and
                // falls through to the single-stream path.
                if (!supportsRange(task)) {
                    conn = open(task, 0L)
                    code = conn.responseCode
                    if (code !in 200..299) { conn.disconnect(); throw IllegalStateException("HTTP $code") }
                } else {
                    // Parts go to a separate .seg file that is emptied first and removed on
                    // failure, so a segmented download never resumes and restarts in full on the
                    // next attempt.
                    val seg = segFile(context, taskId)
                    runCatching { seg.delete() }
                    try {
                        downloadSegmented(context, taskId, task, seg, reported)
                    } catch (e: Throwable) {
                        runCatching { seg.delete() }
                        throw e
                    }
                    finishToMediaStore(context, taskId, task, seg)
                    return
                }
            }
            // Single-stream path: appends to the .part file when resuming, otherwise truncates it.
            conn.inputStream.use { input ->
                FileOutputStream(temp, resuming).use { out ->
                    val buffer = ByteArray(256 * 1024)
                    // Starts at the resume offset so the reported bytes count the whole file, not
                    // just this response.
                    var done = resumeFrom
                    var lastUpdate = 0L
                    while (true) {
                        val n = input.read(buffer)
                        // Pause and delete cancel the job, which the blocking read does not notice:
                        // a cancelled job stops here and writes nothing more to the temp file.
                        coroutineContext.ensureActive()
                        if (n <= 0) break
                        out.write(buffer, 0, n)
                        done += n
                        val now = System.currentTimeMillis()
                        // Progress goes to the list and the notification at most about every 250
                        // ms, limiting recompositions and notification updates.
                        if (now - lastUpdate > 250) {
                            val p = done
                            update(taskId) { it.copy(bytes = p) }
                            // The total is re-read from the list, so a zero total from a missing
                            // length shows 0 percent.
                            val total = tasks.firstOrNull { it.id == taskId }?.total ?: 0L
                            val progress = if (total > 0L) p.toFloat() / total else 0f
                            DownloadService.instance?.update(
                                task.name, progress, "${(100f * progress).toInt()}% · ${sizeText(p)}", taskId
                            )
                            lastUpdate = now
                        }
                    }
                    // Flushing and syncing the descriptor puts every byte on disk before the final
                    // count is stored, so a later resume reads the true length.
                    out.flush()
                    out.fd.sync()
                    // Stores the exact final count, since the throttled updates may have skipped
                    // the last chunks.
                    run { val p = done; update(taskId) { it.copy(bytes = p) } }
                }
            }
            // The pending entry is created only after the .part file is complete; if the insert
            // fails, the attempt fails.
            val uri = createEntry(context, task) ?: throw IllegalStateException("无法创建文件")
            try {
                context.contentResolver.openOutputStream(uri)?.use { out ->
                    FileInputStream(temp).use { input ->
                        val buffer = ByteArray(256 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n <= 0) break
                            out.write(buffer, 0, n)
                        }
                    }
                }
            } catch (e: Throwable) {
                // A failed copy deletes the half-written entry before the error goes to the retry
                // loop.
                runCatching { context.contentResolver.delete(uri, null, null) }
                throw e
            }
            // Clearing IS_PENDING publishes the entry so other apps can see it.
            val pendingValues = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
            context.contentResolver.update(uri, pendingValues, null, null)
            // Storing the uri lets delete remove the published file later.
            update(taskId) { it.copy(uri = uri) }
            runCatching { temp.delete() }
        } finally {
            // Disconnects whichever connection conn holds last, on success or failure.
            conn.disconnect()
        }
    }

    /**
     * Downloads a file of known length as parallel ranges into one preallocated file, returning
     * only when every part has fully arrived; the first failing part cancels the rest through
     * coroutineScope.
     */
    private suspend fun downloadSegmented(context: Context, taskId: Long, task: DownloadTask, seg: File, total: Long) {
        var segs = segments
        // Caps the part count by size: 10,485,760 bytes gives 40 + 1 = 41, so the default of 4 is
        // kept.
        val maxSegs = (total / (256 * 1024)).toInt() + 1
        if (segs > maxSegs) segs = maxSegs
        if (segs < 1) segs = 1
        // Integer division leaves the remainder to the last part: 10 bytes in 4 parts gives
        // partSize 2 and ranges 0-1, 2-3, 4-5 and 6-9.
        val partSize = total / segs
        RandomAccessFile(seg, "rw").use { raf ->
            raf.setLength(total)
            // Byte counter shared by all parts, giving overall progress.
            val done = AtomicLong(0)
            var lastUpdate = 0L
            coroutineScope {
                var i = 0
                while (i < segs) {
                    val idx = i
                    launch(Dispatchers.IO) {
                        // For 10,485,760 bytes in 4 parts, part 0 covers 0-2621439 and part 3
                        // covers 7864320-10485759.
                        var pos = idx.toLong() * partSize
                        val end = if (idx == segs - 1) total - 1 else (idx + 1).toLong() * partSize - 1
                        val conn = URL(task.url).openConnection() as HttpURLConnection
                        conn.connectTimeout = 15000; conn.readTimeout = 30000
                        conn.instanceFollowRedirects = true
                        conn.setRequestProperty("Range", "bytes=$pos-$end")
                        conn.setRequestProperty("User-Agent", task.userAgent ?: "Mozilla/5.0 mafari")
                        conn.setRequestProperty("Accept-Encoding", "identity")
                        try {
                            val code = conn.responseCode
                            // Anything but 206, such as a 200 with the whole body, fails the part
                            // instead of writing the wrong bytes at this offset.
                            if (code != HttpURLConnection.HTTP_PARTIAL) throw IllegalStateException("HTTP $code")
                            conn.inputStream.use { input ->
                                val buffer = ByteArray(128 * 1024)
                                while (true) {
                                    val n = input.read(buffer)
                                    // Pause and delete cancel the parent job: each part stops here too.
                                    ensureActive()
                                    // A zero-length read tries again; only end of stream leaves
                                    // the loop.
                                    if (n <= 0) { if (n == 0) continue; break }
                                    // Seek and write form one step under the file's lock, because
                                    // all parts share a single file pointer.
                                    synchronized(raf) { raf.seek(pos); raf.write(buffer, 0, n) }
                                    pos += n
                                    val cur = done.addAndGet(n.toLong())
                                    val now = System.currentTimeMillis()
                                    if (now - lastUpdate > 300) {
                                        lastUpdate = now
                                        update(taskId) {
                                            ensureActive()
                                            it.copy(bytes = cur, total = total, state = DownloadState.RUNNING)
                                        }
                                        DownloadService.instance?.update(
                                            task.name,
                                            (cur.toFloat() / total).coerceIn(0f, 1f),
                                            "${100L * cur / total}% · ${sizeText(cur)}",
                                            taskId
                                        )
                                    }
                                }
                                // The part must end exactly one byte past its range end; a short
                                // body fails the whole download.
                                if (pos != end + 1) throw IllegalStateException("分段 ${idx + 1} 数据不完整")
                            }
                        } finally {
                            conn.disconnect()
                        }
                    }
                    i++
                }
            }
            // Marks every byte done once all parts have joined.
            update(taskId) { it.copy(bytes = total, total = total) }
        }
    }

    /**
     * Probes with a one-byte range request; only a 206 answer counts as support, and any error
     * counts as none.
     */
    private fun supportsRange(task: DownloadTask): Boolean {
        return try {
            val conn = URL(task.url).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 10000; conn.readTimeout = 10000
            conn.instanceFollowRedirects = true
            conn.setRequestProperty("Range", "bytes=0-0")
            conn.setRequestProperty("User-Agent", task.userAgent ?: "Mozilla/5.0 mafari")
            conn.setRequestProperty("Accept-Encoding", "identity")
            // The connection closes as soon as the status is known, without reading the body.
            val code = try { conn.responseCode } finally { conn.disconnect() }
            code == HttpURLConnection.HTTP_PARTIAL
        } catch (_: Throwable) { false }
    }

    // 到这里临时文件已写完整，把它送进 MediaStore 并标记为已发布。
    private fun finishToMediaStore(context: Context, taskId: Long, task: DownloadTask, temp: File) {
        // Publishes like the single-stream path, then stores the display name the system reports
        // for the entry, falling back to the task's name.
        val uri = createEntry(context, task) ?: throw IllegalStateException("无法创建文件")
        try {
            val os = context.contentResolver.openOutputStream(uri)
            if (os != null) {
                os.use { out ->
                    FileInputStream(temp).use { input ->
                        val buffer = ByteArray(256 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n <= 0) break
                            out.write(buffer, 0, n)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            runCatching { context.contentResolver.delete(uri, null, null) }
            throw e
        }
        val pendingValues = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
        context.contentResolver.update(uri, pendingValues, null, null)
        update(taskId) { it.copy(name = actualName(context, uri, it.name), uri = uri) }
        runCatching { temp.delete() }
    }

    // 在 MediaStore.Downloads 的“下载/mafari”里创建待写入的条目。
    private fun createEntry(context: Context, task: DownloadTask): Uri? {
        // Any error from insert becomes null, which callers turn into a failed attempt.
        return runCatching {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, task.name)
                put(MediaStore.MediaColumns.MIME_TYPE, task.mime ?: "application/octet-stream")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/mafari")
                // IS_PENDING 1 hides the entry from other apps until it is cleared after writing.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        }.getOrNull()
    }

    // 取系统中的真实文件名（含扩展名），查不到时用传入的名字。
    private fun actualName(context: Context, uri: Uri, fallback: String): String {
        // Query or cursor errors and blank names fall back to the given name.
        return runCatching {
            context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null
            )?.use { c ->
                if (c.moveToFirst()) c.getString(0)?.takeIf { it.isNotBlank() } else null
            }
        }.getOrNull() ?: fallback
    }

    // 把字节写入 MediaStore 并加入文件管理列表。
    fun saveBytes(context: Context, data: ByteArray, fileName: String, mime: String?): Boolean {
        // The return false inside runCatching leaves the function directly when insert gives no
        // uri; any thrown error also yields false.
        return runCatching {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mime ?: "application/octet-stream")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/mafari")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                ?: return false
            context.contentResolver.openOutputStream(uri)?.use { it.write(data) }
            val done = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
            context.contentResolver.update(uri, done, null, null)
            // 文件管理里按系统真实文件名显示，而不是网页 URL 推出来的名字。
            val actual = actualName(context, uri, fileName)
            // The saved file joins the list as an already finished task with no URL, so it shows
            // beside real downloads.
            synchronized(tasks) { tasks.add(0, DownloadTask(name = actual, url = "", mime = mime, uri = uri,
                bytes = data.size.toLong(), total = data.size.toLong(), state = DownloadState.DONE)) }
            true
        }.getOrDefault(false)
    }

    // 将文件发布到系统“下载/mafari”。
    fun saveFile(context: Context, file: File, fileName: String, mime: String?): Boolean {
        // Declared outside runCatching so the failure branch can remove an entry inserted before
        // the error.
        var uri: Uri? = null
        return runCatching {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mime ?: "application/octet-stream")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/mafari")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            val target = uri ?: return false
            val os = context.contentResolver.openOutputStream(target)
                ?: error("no output stream")
            // Copies the local file in 64 KiB chunks.
            os.use { out -> file.inputStream().use { input -> input.copyTo(out, 64 * 1024) } }
            val done = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
            context.contentResolver.update(target, done, null, null)
            // 文件管理里按系统真实文件名显示。
            val actual = actualName(context, target, fileName)
            val length = file.length()
            synchronized(tasks) { tasks.add(0, DownloadTask(name = actual, url = "", mime = mime, uri = target,
                bytes = length, total = length, state = DownloadState.DONE)) }
            true
        }.getOrElse {
            // After any failure the inserted entry is deleted, so no half-written pending file
            // remains.
            uri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
            false
        }
    }

    // 解码 data:URI（含 base64）并保存。
    fun saveDataUri(context: Context, href: String, fileName: String): Boolean {
        return runCatching {
            // A data URI without a comma has no payload.
            val comma = href.indexOf(',')
            if (comma < 0) return false
            // For data:image/png;base64,... this gives image/png;base64, so the payload counts as
            // base64 and the MIME type is image/png.
            val meta = href.substringAfter("data:").substringBefore(',')
            if (!meta.contains("base64", ignoreCase = true)) return false
            val data = Base64.decode(href.substring(comma + 1), Base64.DEFAULT)
            // An empty type, as in data:;base64,..., becomes null and is saved as generic binary.
            val mime = meta.substringBefore(';').ifBlank { null }
            saveBytes(context, data, fileName, mime)
        }.getOrDefault(false)
    }

    // 原始文件名（去掉路径分隔符和控制字符）。
    fun originalName(raw: String): String {
        // Replaces backslash, slash and control characters U+0000 to U+001F; unlike fileNameFrom
        // it keeps other punctuation and allows 255 characters.
        val name = Pattern.compile("[\\\\/\\u0000-\\u001F]").matcher(raw).replaceAll("_")
        val clean = name.trim()
        return truncateName(clean.ifBlank { "download_${System.currentTimeMillis()}" }, 255)
    }

    /**
     * Per-task partial file in the app cache; it outlasts failed attempts and pauses and is the
     * basis for resuming.
     */
    private fun tempFile(context: Context, taskId: Long): File =
        File(context.cacheDir, "mafari_dl_$taskId.part")

    /**
     * Per-task target file for segmented downloads.
     */
    private fun segFile(context: Context, taskId: Long): File =
        File(context.cacheDir, "mafari_dl_$taskId.seg")

    private fun toast(context: Context, message: String) {
        // Uses the application context and posts to the main looper, so the toast can be requested
        // from IO threads.
        val app = context.applicationContext
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * All task changes pass through here: the transform gets the current copy, and its result
     * replaces that copy in place under the list lock; unknown ids are ignored.
     */
    private fun update(taskId: Long, transform: (DownloadTask) -> DownloadTask) {
        synchronized(tasks) {
            val idx = tasks.indexOfFirst { it.id == taskId }
            if (idx >= 0) tasks[idx] = transform(tasks[idx])
        }
    }

    /**
     * Finished tasks always show full, unknown totals show 0, and the rest are clamped to 0..1.
     */
    fun progressOf(task: DownloadTask): Float = when {
        task.state == DownloadState.DONE -> 1f
        task.total <= 0 -> 0f
        else -> (task.bytes.toFloat() / task.total).coerceIn(0f, 1f)
    }

    /**
     * 1536 gives "1.5 KB", 5,242,880 gives "5.0 MB", and zero or negative gives an empty string.
     */
    fun sizeText(bytes: Long): String = when {
        bytes <= 0 -> ""
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> synchronized(numberFormat) { numberFormat.format(bytes / 1024f) } + " KB"
        else -> synchronized(numberFormat) { numberFormat.format(bytes / 1024f / 1024f) } + " MB"
    }
}
