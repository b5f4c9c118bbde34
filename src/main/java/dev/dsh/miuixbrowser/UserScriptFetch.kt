package dev.dsh.miuixbrowser

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A link to a user script: its path (query and fragment dropped) ends in .user.js, on any scheme. */
fun isUserScriptUrl(url: String): Boolean =
    url.substringBefore('#').substringBefore('?').endsWith(".user.js", ignoreCase = true)

/**
 * Downloads the text at [url] on the calling thread. Null when the download fails, the server
 * answers outside 2xx, or the text is not a user script.
 */
fun fetchExtensionCode(url: String): String? =
    runCatching {
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 10_000; readTimeout = 20_000
            instanceFollowRedirects = true; setRequestProperty("User-Agent", "Mozilla/5.0 mafari")
        }
        try {
            if (conn.responseCode !in 200..299) null
            else conn.inputStream.bufferedReader().use { it.readText() }.removePrefix("\uFEFF")
        } finally {
            conn.disconnect()
        }
    }.getOrNull()?.takeIf { it.contains("==UserScript==") }

/** [fetchExtensionCode] on the IO dispatcher. */
suspend fun fetchRemoteScript(url: String): String? = withContext(Dispatchers.IO) { fetchExtensionCode(url) }
