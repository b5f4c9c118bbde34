package dev.dsh.miuixbrowser

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorCompletionService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Public GitHub proxy mirrors. Each entry is prepended to the upstream URL itself.
 * All candidates are probed in parallel and whichever responds first is used.
 */
object GitHubAccelerate {
    /**
     * The empty prefix races the unmodified URL against the mirrors.
     */
    val MirrorPrefixes: List<String> = listOf(
        "",                                  // direct
        "https://ghfast.top/",
        "https://gh-proxy.com/",
        "https://github.moeyy.xyz/",
        "https://ghproxy.net/",
        "https://mirror.ghproxy.com/",
    )

    private val MIRRORS: List<String>
        get() = MirrorPrefixes

    fun map(rawUrl: String, prefix: String): String {
        if (prefix.isEmpty()) return rawUrl
        return prefix + rawUrl
    }

    /**
     * Race every prefixed URL in parallel; return the first one that answers a
     * GET request with 2xx within [totalTimeoutMs]. Returns null if none respond.
     */
    fun resolveReachable(rawUrl: String, totalTimeoutMs: Long = 6_000L): String? {
        val candidates = MIRRORS.map { map(rawUrl, it) }
        // The direct URL gets no priority. Whichever candidate succeeds first wins.
        return raceFirst(totalTimeoutMs, candidates.map { c ->
            { if (probe(c)) c else null }
        })
    }

    /** Try to find the first reachable URL among all candidates, else return the original URL. */
    fun pickDownloadUrl(rawUrl: String): String =
        resolveReachable(rawUrl) ?: rawUrl

    fun probe(url: String, timeoutMs: Int = 4_000): Boolean = runCatching {
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = timeoutMs
            readTimeout = timeoutMs
            instanceFollowRedirects = true
            requestMethod = "GET"
            // Asking for one byte keeps a successful probe from downloading the whole file. A 206
            // reply counts as success.
            setRequestProperty("Range", "bytes=0-0")
            setRequestProperty("User-Agent", "mafari")
            setRequestProperty("Accept", "*/*")
        }
        try {
            val code = conn.responseCode
            code in 200..299 || code == HttpURLConnection.HTTP_PARTIAL
        } finally {
            conn.disconnect()
        }
    }.getOrDefault(false)

    fun <T> raceFirst(timeoutMs: Long, calls: List<() -> T?>): T? {
        if (calls.isEmpty()) return null
        // At most 8 threads are used. Any extra calls queue and start as threads free up.
        val parallelism = calls.size.coerceAtMost(8)
        val pool = Executors.newFixedThreadPool(parallelism)
        val submit = ExecutorCompletionService<T?>(pool)
        return try {
            calls.forEach {
                // A throwing call counts as null, so it is skipped like a failed probe.
                submit.submit(Callable<T?> { runCatching { it.invoke() }.getOrNull() })
            }
            val deadline = System.nanoTime() + timeoutMs * 1_000_000L
            var value: T?
            // Keep polling until a non-null result arrives or the deadline passes.
            do {
                // Failed results keep the loop waiting, so if every call fails it still blocks
                // until the deadline.
                val remaining = (deadline - System.nanoTime()) / 1_000_000L
                if (remaining <= 0L) return null
                val f = submit.poll(remaining, TimeUnit.MILLISECONDS) ?: return null
                value = runCatching { f.get() }.getOrNull()
            } while (value == null)
            value
        } finally { pool.shutdownNow() }
    }
}
