/*
 * Receives a blob download from page JavaScript as a sequence of calls keyed by an id that must
 * already be in owner.blobSessions: begin, any number of appendChunk, then end or fail. Each
 * session holds a stream, a file, a byte count and finished/failed flags. Writes and the final
 * check lock on the session object, and results reach the UI thread through webView.post.
 */
package dev.dsh.miuixbrowser

import android.util.Base64
import android.webkit.JavascriptInterface

/**
 * `blob:` 下载的 JS→Kotlin 分块传输桥。
 *
 * [begin] 登记 mime/文件名并做空间预检；[appendChunk] 把 base64 分块解码后写入会话文件；
 * [end] 移除会话并校验写入是否完整，成功后在主线程回调；[fail] 丢弃会话并报告错误。
 */
internal class BlobBridge(private val owner: BrowserTab) {
    @JavascriptInterface
    fun begin(id: String, mime: String, size: Double, fileName: String): Boolean {
        // 会话不存在：拒绝传输
        val s = owner.blobSessions[id] ?: return false
        // 空间预检：大小已知且缓存目录剩余空间不足时当场失败
        if (size > 0 && size > owner.appContext.cacheDir.usableSpace - 64L * 1024 * 1024) { // 保留 64MB 余量
            // Example: size 100 MB with 150 MB free gives 150 − 64 = 86 MB, which is below 100, so
            // the session is dropped; a size of 0 or less means unknown and skips the check.
            owner.discardBlobSession(id); owner.reportBlobError("存储空间不足，无法读取该文件"); return false
        }
        if (mime.isNotBlank()) s.mime = mime
        // A name supplied by the page is kept as given at end; otherwise end adds an extension
        // from the mime through Downloader.withExtension.
        if (fileName.isNotBlank()) {
            s.name = Downloader.originalName(fileName)
            s.keepName = true
        }
        // 8MB 及以上的文件在主线程通知开始读取
        if (size >= 8 * 1024 * 1024) {
            val warnName = s.name
            owner.webView.post { owner.onBlobStart?.invoke(warnName) }
        }
        return true
    }

    @JavascriptInterface
    fun appendChunk(id: String, data: String) {
        val s = owner.blobSessions[id] ?: return
        try {
            val chunk = Base64.decode(data, Base64.DEFAULT)
            synchronized(s) { // 会话已结束或已失败时丢弃分块
                if (!s.finished && !s.failed) {
                    s.stream.write(chunk); s.written += chunk.size
                }
            }
        } catch (e: Exception) {
            s.failed = true // [end] 据此判定失败
            Diag.log("blob append failed: ${e.message}")
        }
    }

    @JavascriptInterface
    fun end(id: String, size: Double) {
        // Removing the session first makes later appendChunk calls for this id return early; the
        // finished flag, set under the lock, stops chunks that had already looked up the session.
        val session = owner.blobSessions.remove(id) ?: return
        // 锁内关闭流并判定是否完整：未失败、有写入、大小已知时一致、文件长度与写入量一致
        val ok = synchronized(session) {
            session.finished = true
            runCatching { session.stream.flush(); session.stream.close() }
            !session.failed && session.written > 0 &&
                (size < 0 || session.written == size.toLong()) &&
                session.file.exists() && session.file.length() == session.written
        }
        if (!ok) { runCatching { session.file.delete() }; owner.reportBlobError("文件读取不完整或写入失败"); return }
        val name = if (session.keepName) session.name else Downloader.withExtension(session.name, session.mime)
        val mime = session.mime
        val path = session.file.absolutePath
        owner.webView.post { owner.onBlobReady?.invoke(null, name, mime, path) }
    }

    @JavascriptInterface
    fun fail(id: String, reason: String) {
        // Unknown or already-ended ids are ignored, so the error is not reported twice.
        if (!owner.blobSessions.containsKey(id)) return
        owner.discardBlobSession(id)
        owner.reportBlobError("无法读取 blob：$reason")
    }
}
