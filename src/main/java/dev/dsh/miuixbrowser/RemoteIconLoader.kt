/*
 * Turns an icon reference into a cached, downscaled bitmap. load normalizes the reference and
 * serves it from a 96-entry LRU cache; otherwise it fetches through fetchIcon, remembers failures
 * for ten minutes, and falls back to FaviconLoader. fetchIcon decodes data URIs directly, races
 * GitHub mirrors for GitHub URLs, and tries HTTPS before HTTP for plain http links. Every network
 * attempt goes through download, which follows redirects by hand, caps the body at MAX_BYTES and
 * decodes it with decode.
 */
package dev.dsh.miuixbrowser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.util.Base64
import android.util.LruCache
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import unnamed.ImageState
import unnamed.LoadedImage

object RemoteIconLoader {
    private const val FAIL_TTL_MS = 10 * 60 * 1000L
    private const val MAX_BYTES = 2 * 1024 * 1024
    private const val TARGET_PX = 128

    private val cache = LruCache<String, ImageState>(96)
    /**
     * Maps a URL to the time of its last failed fetch; load removes the entry on success and
     * checks it before retrying.
     */
    private val failedAt = ConcurrentHashMap<String, Long>()

    /**
     * Captures owner, repo and the path after blob/ or raw/, up to any query string. normalize
     * uses it to turn github.com/o/r/blob/main/i.png into
     * raw.githubusercontent.com/o/r/main/i.png.
     */
    private val GITHUB_PAGE =
        Regex("^https?://github\\.com/([^/]+)/([^/]+)/(?:blob|raw)/([^?]+)", RegexOption.IGNORE_CASE)
    private val GITHUB_HOST =
        Regex("^https?://(?:raw\\.githubusercontent\\.com|github\\.com)/", RegexOption.IGNORE_CASE)

    private const val UA =
        "Mozilla/5.0 (Linux; Android) mafari"

    /**
     * The bounds pass reads only the dimensions; inSampleSize then doubles while both sides would
     * stay at least TARGET_PX. Example: 1024×768 gives sample 4, because at 8 the height would be
     * 96, so the bitmap is 256×192.
     */
    private fun decode(bytes: ByteArray): Bitmap? {
        val optionsBounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, optionsBounds)
        if (optionsBounds.outWidth > 0 && optionsBounds.outHeight > 0) {
            var sample = 1
            while (optionsBounds.outWidth / (sample * 2) >= TARGET_PX &&
                optionsBounds.outHeight / (sample * 2) >= TARGET_PX
            ) {
                sample *= 2
            }

            val optionsDecode = BitmapFactory.Options().apply { inSampleSize = sample }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, optionsDecode)?.let {
                return it
            }
        }

        // Fallback for formats BitmapFactory cannot read
        return runCatching {
            // This runs when the bounds are unreadable or BitmapFactory returns null. It uses a
            // software allocator, and a largest side of 1000 px gives a target sample size of 1000
            // / 256 = 3.
            ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(ByteBuffer.wrap(bytes))
            ) { decoder, info, _ ->
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE

                val largest = maxOf(info.size.width, info.size.height)
                if (largest > TARGET_PX * 2) {
                    decoder.setTargetSampleSize(largest / (TARGET_PX * 2))
                }
            }
        }.getOrNull()
    }

    private fun decodeDataUri(uri: String): Bitmap? {
        val commaIndex = uri.indexOf(',')
        if (commaIndex < 0) return null
        // Index 5 skips the "data:" prefix, which fetchIcon checks before calling; SVG payloads
        // are rejected before any decoding.
        val meta = uri.substring(5, commaIndex)
        val data = uri.substring(commaIndex + 1)
        if (meta.contains("svg", ignoreCase = true)) {
            return null
        }
        val bytes =
            if (meta.contains("base64", ignoreCase = true)) {
                Base64.decode(data, Base64.DEFAULT)
            } else {
                // A literal + stays a +, and ISO-8859-1 maps each decoded char back to exactly one byte.
                URLDecoder.decode(data.replace("+", "%2B"), "ISO-8859-1").toByteArray(Charsets.ISO_8859_1)
            }
        return decode(bytes)
    }

    /**
     * code carries the last HTTP status so fetchWithReferer can spot 401/403; -1 means no status
     * was read.
     */
    private class Fetch(val bitmap: Bitmap?, val code: Int)

    /** Redirects are followed by hand, up to six requests in total. */
    private fun download(url: String, referer: String?): Fetch {
        var current = url
        var code = -1

        /**
         * Each iteration is one request, and return@repeat acts as continue after a 3xx. A chain
         * longer than six hops therefore ends with the last redirect code.
         */
        repeat(6) {
            val connection = (runCatching { URL(current).openConnection() as HttpURLConnection }
                .getOrNull()
                ?: return Fetch(null, code))
            connection.connectTimeout = 5000
            connection.readTimeout = 6000
            connection.instanceFollowRedirects = false
            connection.setRequestProperty("User-Agent", UA)
            connection.setRequestProperty(
                "Accept",
                "image/avif,image/webp,image/png,image/*,*/*;q=0.8"
            )
            if (referer != null) {
                connection.setRequestProperty("Referer", referer)
            }

            try {
                code = connection.responseCode
                if (code in 300..399) {
                    val location = connection.getHeaderField("Location") ?: return Fetch(null, code)
                    current = URL(URL(current), location).toString()
                    return@repeat
                }
                if (code !in 200..299) return Fetch(null, code)

                val bytes = readLimited(connection.inputStream) ?: return Fetch(null, code)
                val bitmap = decode(bytes) ?: return Fetch(null, code)
                return Fetch(bitmap, code)
            } catch (e: Exception) {
                // Any exception ends the attempt with the last status seen, or -1 if responseCode
                // itself failed.
                return Fetch(null, code)
            } finally {
                connection.disconnect()
            }
        }
        return Fetch(null, code)
    }


    private fun fetchIcon(iconUrl: String): Bitmap? {
        if (iconUrl.startsWith("data:", ignoreCase = true)) return decodeDataUri(iconUrl)
        if (GITHUB_HOST.containsMatchIn(iconUrl)) {
            // Race all mirrors and take the first icon that loads
            val startOnly = GitHubAccelerate.MirrorPrefixes.map { { fetchWithReferer(GitHubAccelerate.map(iconUrl, it)) } }
            return GitHubAccelerate.raceFirst(9_000L, startOnly)
        }

        val candidates =
            if (iconUrl.startsWith("http://", ignoreCase = true)) {
                listOf("https://" + iconUrl.substring(7), iconUrl)
            } else {
                listOf(iconUrl)
            }

        for (candidate in candidates) {
            fetchWithReferer(candidate)?.let { return it }
        }
        return null
    }

    /** On 401/403 the request is retried with the site origin as Referer. */
    private fun fetchWithReferer(url: String): Bitmap? {
        val first = download(url, null)
        if (first.bitmap != null) return first.bitmap

        // The origin is built from protocol and host only, so any port in the URL is not carried
        // into the Referer.
        if (first.code == 401 || first.code == 403) {
            val origin =
                runCatching {
                    val uri = URL(url)
                    "${uri.protocol}://${uri.host}/"
                }.getOrNull()
            if (origin != null) {
                download(url, origin).bitmap?.let { return it }
            }
        }
        return null
    }

    private fun readLimited(input: InputStream): ByteArray? =
        input.use {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(16 * 1024)
            while (true) {
                val read = it.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                // The size is checked after each write, so reading stops once more than MAX_BYTES
                // has arrived; an empty body also yields null.
                if (output.size() > MAX_BYTES) return null
            }
            output.toByteArray().takeIf { data -> data.isNotEmpty() }
        }

    suspend fun load(url: String, referer: String = "", faviconUrl: String = ""): ImageState? {
        val decodedUrl = normalize(url, referer)
        if (decodedUrl != null) {
            cache[decodedUrl]?.let { return it }
            val retryAt = failedAt[decodedUrl]
            // A failed URL is skipped until FAIL_TTL_MS has passed since its last failure. Within
            // that window, or when normalize returns null, only the favicon fallback runs.
            if (retryAt == null || System.currentTimeMillis() - retryAt > FAIL_TTL_MS) {
                val bitmap = runCatching { fetchIcon(decodedUrl) }.getOrNull()
                val image = bitmap?.let { LoadedImage(it) }
                if (image != null) {
                    cache.put(decodedUrl, image)
                    failedAt.remove(decodedUrl)
                    return image
                }
                failedAt[decodedUrl] = System.currentTimeMillis()
            }
        }
        return if (faviconUrl.isNotBlank()) FaviconLoader.load(faviconUrl) else null
    }


    fun normalize(raw: String, baseUrl: String = ""): String? {
        var target = raw.trim().trim('"', '\'').trim()
        if (target.isEmpty()) return null
        if (target.startsWith("data:", ignoreCase = true)) return target

        target = target.substringBefore('#').replace(" ", "%20")
        when {
            target.startsWith("//") ->
                target = "https:$target"

            !target.startsWith("http://", ignoreCase = true) &&
                !target.startsWith("https://", ignoreCase = true) ->
                if (baseUrl.startsWith("http", ignoreCase = true)) {
                    target =
                        runCatching { URI(baseUrl).resolve(target).toString() }.getOrNull()
                            ?: return null
                } else {
                    return null
                }
        }

        // GitHub blob/raw page links point at the raw file host instead
        GITHUB_PAGE.find(target)?.let { match ->
            target =
                "https://raw.githubusercontent.com/" +
                    "${match.groupValues[1]}/${match.groupValues[2]}/${match.groupValues[3]}"
        }
        return target
    }
}
