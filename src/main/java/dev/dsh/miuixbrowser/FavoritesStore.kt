/*
 * Keeps an ordered list of favorites, each with a name, URL and group, in a Compose state list,
 * and mirrors that list to shared preferences as a JSON array. The list is loaded when the store
 * is built. It falls back to six built-in sites when nothing is saved or the saved text fails to
 * parse. Every method that changes the list then calls persist, which rewrites the whole array, so
 * changes made directly to items stay unsaved until the next such call. Groups come from the
 * items, with a blank group counted as the default group, and they shape both the HTML export and
 * the import.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import org.json.JSONArray
import org.json.JSONObject

/** Persists the manual bookmark/favorites list (survives restarts). */
class FavoritesStore(context: Context) {
    private val prefs = context.getSharedPreferences("mafari", Context.MODE_PRIVATE)
    val items = mutableStateListOf<Favorite>()

    private fun defaults() = listOf(
        Favorite("百度", "https://www.baidu.com"),
        Favorite("知乎", "https://www.zhihu.com"),
        Favorite("B站", "https://www.bilibili.com"),
        Favorite("GitHub", "https://github.com"),
        Favorite("微博", "https://weibo.com"),
        Favorite("淘宝", "https://www.taobao.com"),
    )

    private fun load(): List<Favorite> {
        // With no saved value the built-in list is returned, and it is not written back until a
        // later change calls persist.
        val raw = prefs.getString(KEY, null) ?: return defaults()
        return runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).map {
                val o = arr.getJSONObject(it)
                // Missing keys read as empty strings through optString, and a blank group becomes
                // the default group.
                Favorite(o.optString("name"), o.optString("url"), o.optString("group").ifBlank { "个人收藏" })
            }
        }.getOrDefault(defaults())
    }

    /**
     * Initialisers run in declaration order, so prefs already exists by the time load reads from
     * it here.
     */
    init { items.addAll(load()) }

    private fun persist() {
        val arr = JSONArray()
        items.forEach { arr.put(JSONObject().put("name", it.name).put("url", it.url).put("group", it.group)) }
        // The whole list replaces the stored value each time, and apply writes it in the
        // background.
        prefs.edit().putString(KEY, arr.toString()).apply()
    }

    fun remove(index: Int) {
        if (index in 0 until items.size) { items.removeAt(index); persist() }
    }

    /**
     * By default the entry keeps its current group, so a call without a group changes only the
     * name and URL; an out-of-range index or a blank URL changes nothing.
     */
    fun update(index: Int, name: String, url: String, group: String = items.getOrNull(index)?.group ?: "个人收藏") {
        if (index !in 0 until items.size || url.isBlank()) return
        val resolved = toUrl(url)
        items[index] = Favorite(name.ifBlank { hostOf(resolved) }, resolved, group.ifBlank { "个人收藏" })
        persist()
    }

    fun add(name: String, url: String, group: String = "个人收藏") {
        if (url.isBlank()) return
        val resolved = toUrl(url)
        items.add(Favorite(name.ifBlank { hostOf(resolved) }, resolved, group.ifBlank { "个人收藏" }))
        persist()
    }

    fun reset() {
        items.clear()
        items.addAll(defaults())
        persist()
    }

    /**
     * The default group is always listed, even when it has no items: items in groups A and B give
     * [A, B, default].
     */
    fun groups(): List<String> = items.map { it.group.ifBlank { "个人收藏" } }.distinct().let { base ->
        if (base.contains("个人收藏")) base else base + "个人收藏"
    }

    fun itemsIn(group: String): List<Favorite> = items.filter { it.group.ifBlank { "个人收藏" } == group }

    fun exportNetscapeHtml(): String = buildString {
        append("<!DOCTYPE NETSCAPE-Bookmark-file-1>\n")
        append("<!-- This is an automatically generated file. -->\n")
        append("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n")
        append("<TITLE>Bookmarks</TITLE>\n")
        append("<H1>Bookmarks</H1>\n")
        append("<DL><p>\n")
        // Each group becomes an H3 heading followed by its own nested DL list, which is the layout
        // importNetscapeHtml reads back.
        groups().forEach { group ->
            append("    <DT><H3>").append(group.escapeHtml()).append("</H3>")
            append("\n    <DL><p>\n")
            itemsIn(group).forEach { fav ->
                append("        <DT><A HREF=\"").append(fav.url.escapeHtml()).append("\">")
                    .append(fav.name.escapeHtml()).append("</A>")
                append('\n')
            }
            append("    </DL><p>\n")
        }
        append("</DL><p>\n")
    }

    private fun String.escapeHtml(): String = buildString {
        this@escapeHtml.forEach { c ->
            when (c) {
                '&' -> append("&amp;")
                '<' -> append("&lt;")
                '>' -> append("&gt;")
                '"' -> append("&quot;")
                else -> append(c)
            }
        }
    }

    /** Decodes the entities that [escapeHtml] writes, `&amp;` last so that `&amp;lt;` stays `&lt;`. */
    private fun String.unescapeHtml(): String =
        replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")

    /**
     * Tolerant importer for Netscape-format HTML bookmark exports and any other
     * HTML containing `<A HREF="...">Title</A>` entries. `<H3>...</H3>` becomes the group
     * for entries that follow it until the next `<H3>`. Returns the number of new favorites.
     * Existing entries with the same URL in the same group are skipped.
     */
    fun importNetscapeHtml(html: String): Int {
        // Text with no HREF anywhere can hold no links, so 0 is returned without scanning.
        if (html.isBlank() || !html.contains("HREF", ignoreCase = true)) return 0
        val h3Regex = Regex("<H3[^>]*>(.*?)</H3>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val aRegex = Regex("<A\\s[^>]*HREF\\s*=\\s*\"([^\"]+)\"[^>]*>(.*?)</A>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val tagStripper = Regex("<[^>]+>")
        // Headings and links are scanned in document order so each link takes the latest group.
        val tokenRegex = Regex("(<H3[^>]*>.*?</H3>)|(<A\\s[^>]*HREF\\s*=\\s*\"[^\"]+\"[^>]*>.*?</A>)", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        // Links that come before any heading go into the default group.
        var currentGroup = "个人收藏"
        var added = 0
        for (tok in tokenRegex.findAll(html)) {
            val raw = tok.value
            if (raw.startsWith("<H3", ignoreCase = true)) {
                val title = h3Regex.find(raw)?.groupValues?.get(1)
                    ?.let { tagStripper.replace(it, "").trim().unescapeHtml() }.orEmpty()
                currentGroup = title.ifBlank { "个人收藏" }
            } else {
                val href = aRegex.find(raw)?.groupValues?.get(1)?.trim().orEmpty().unescapeHtml()
                val name = aRegex.find(raw)?.groupValues?.get(2)
                    ?.let { tagStripper.replace(it, "").trim().unescapeHtml() }.orEmpty()
                if (href.isBlank()) continue
                val url = toUrl(href)
                // A duplicate is judged by resolved URL plus group, so one URL may appear once per
                // group; entries added earlier in this same call count as well.
                if (items.any { it.url == url && it.group.ifBlank { "个人收藏" } == currentGroup }) continue
                items.add(Favorite(name.ifBlank { hostOf(url) }, url, currentGroup))
                added++
            }
        }
        // The list is saved only when something was added, so input made up only of duplicates
        // writes nothing.
        if (added > 0) persist()
        return added
    }

    /** Remove the first favorite whose URL matches. */
    fun removeAtUrl(url: String) {
        val idx = items.indexOfFirst { it.url == url }
        // When no favorite matches, both the list and storage stay untouched.
        if (idx >= 0) remove(idx)
    }

    private companion object {
        const val KEY = "favorites"
    }
}
