@file:JvmName("BrowserStateKt")

package dev.dsh.miuixbrowser

import android.net.Uri

/** url 的主机名（小写）；取不到时为空串。 */
fun hostOf(url: String): String =
    runCatching { Uri.parse(url.trim()).host }.getOrNull()?.lowercase() ?: ""

/** 两个主机属于同一可注册域名；任一为空时不算同站。 */
fun isSameSite(hostA: String, hostB: String): Boolean {
    val a = hostA.trim().lowercase()
    val b = hostB.trim().lowercase()
    if (a.isEmpty() || b.isEmpty()) return false
    return AdMatch.registrable(a) == AdMatch.registrable(b)
}

private val SCHEME = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*:")
/**
 * Matches localhost, dotted names ending in two or more letters, four dotted numbers, or bracketed
 * IPv6, each with an optional port and path; "example.com:8080/a" matches, "foo" does not.
 */
private val HOST_LIKE = Regex("^(localhost|[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}|\\d{1,3}(\\.\\d{1,3}){3}|\\[[0-9a-fA-F:]+])(:\\d{1,5})?([/?#].*)?$")

/**
 * A generic scheme counts only when "//" follows it, so "localhost:3000" is left to HOST_LIKE. The
 * listed schemes such as about: and mailto: count without "//".
 */
private fun hasScheme(s: String): Boolean =
    SCHEME.find(s)?.let { s.startsWith("//", it.value.length) } == true || s.startsWith("about:", true) || s.startsWith("data:", true) ||
        s.startsWith("javascript:", true) || s.startsWith("file:", true) || s.startsWith("mailto:", true)

/** 地址栏输入像网址（带协议，或形如 example.com、IP、localhost）；含空格的词语算搜索。 */
fun looksLikeUrl(s: String): Boolean {
    val t = s.trim()
    if (t.isEmpty() || t.any { it.isWhitespace() }) return false
    if (hasScheme(t) && SCHEME.containsMatchIn(t)) return true
    return HOST_LIKE.matches(t)
}

/** 补全为可加载的地址：没有协议时加 https://。 */
fun String.toUrl(): String {
    val t = trim()
    return if (hasScheme(t)) t else "https://$t"
}

@JvmName("toUrlOf")
fun toUrl(s: String): String = s.toUrl()
