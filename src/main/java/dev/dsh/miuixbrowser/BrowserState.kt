package dev.dsh.miuixbrowser

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue

// Owns the tab list + active index.
class BrowserState(private val context: Context) {
    val tabs = mutableStateListOf<BrowserTab>()
    var activeIndex by mutableIntStateOf(0)
        private set
    // Tab ids in order of last activation, most recent last.
    private val recentIds = mutableListOf<Int>()

    // User-chosen UA. New tabs pick this up; applyUserAgent pushes a new value to existing tabs.
    var userAgent = ""
    // Set by the screen: gives the tabs their settings and set-up; run for each tab added, before it loads.
    var onTabAdded: () -> Unit = {}
    /**
     * This clamps a stale index. It relies on tabs never being empty, which init and the close
     * paths maintain.
     */
    val activeTab: BrowserTab get() = tabs[activeIndex.coerceIn(0, tabs.lastIndex.coerceAtLeast(0))]
    val activeIncognito: Boolean get() = activeTab.incognito

    fun applyUserAgent(ua: String) {
        userAgent = ua
        tabs.forEach { it.customUserAgent = ua; it.applyUserAgent() }
    }

    init {
        // Start with one empty tab.
        newTab()
    }

    private fun createTab(incognito: Boolean, opener: BrowserTab?): BrowserTab {
        val tab = BrowserTab(context)
        tab.customUserAgent = userAgent
        tab.applyUserAgent()
        tab.applyIncognito(incognito)
        tab.openerId = opener?.id ?: -1
        val createWindow: (String) -> Unit = { url -> newTab(url, tab.incognito, tab, true) }
        tab.onOpenInNewTab = createWindow
        // The index is looked up at close time because earlier closes shift positions.
        tab.onRequestClose = { closeTab(tabs.indexOf(tab)) }
        tab.onOpenNewTab = createWindow
        return tab
    }

    /**
     * Preference order: opener chain, most recently used, right neighbour, left neighbour, any
     * remaining. The first same-mode candidate wins, else the first of any mode; duplicates are
     * harmless.
     */
    private fun pickSuccessor(closing: BrowserTab): BrowserTab? {
        val remaining = tabs.filter { it !== closing }
        if (remaining.isEmpty()) return null
        val candidates = ArrayList<BrowserTab>()
        val seen = HashSet<Int>()
        var opener = closing.openerId
        // seen stops the walk if opener ids form a cycle.
        while (opener != -1 && seen.add(opener)) {
            // The chain ends at the first opener that is no longer open.
            remaining.firstOrNull { it.id == opener }?.also { candidates += it } ?: break
            opener = candidates.last().openerId
        }
        for (id in recentIds.asReversed())
            remaining.firstOrNull { it.id == id }?.let(candidates::add)
        val oldIndex = tabs.indexOf(closing)
        tabs.getOrNull(oldIndex + 1)?.let(candidates::add)
        tabs.getOrNull(oldIndex - 1)?.let(candidates::add)
        candidates += remaining
        return candidates.firstOrNull { it.incognito == closing.incognito }
            ?: candidates.firstOrNull()
    }

    private fun activate(index: Int) {
        if (index !in tabs.indices) return
        activeIndex = index
        tabs[index].id.let { recentIds.remove(it); recentIds += it }
    }

    /**
     * The default seed is read when the call is made, so the active tab becomes the opener.
     */
    fun newTab(url: String = "", incognito: Boolean = false, seed: BrowserTab? = tabs.getOrNull(activeIndex), openedFromLink: Boolean = false) {
        // Empty new tab: don't stack another blank tab on top of a blank one in the same mode.
        if (url.isEmpty()) {
            val current = tabs.getOrNull(activeIndex)
            if (current != null && current.isBlank() && current.incognito == incognito) return
        }
        if (tabs.size >= MAX_TABS) {
            Toast.makeText(context, "最多同时打开 $MAX_TABS 个标签页", Toast.LENGTH_SHORT).show()
            return
        }
        val tab = createTab(incognito, seed)
        // A link origin counts only with both an opener and a url.
        tab.openedFromLink = openedFromLink && seed != null && url.isNotEmpty()
        tabs.add(tab)
        onTabAdded()
        activate(tabs.lastIndex)
        if (url.isNotEmpty()) tab.load(url)
    }

    /**
     * Returns the index of the reused or new tab, or -1 at the cap; the active selection is not
     * changed.
     */
    fun newTabInBackground(url: String, incognito: Boolean = activeTab.incognito): Int {
        findSiteTab(url, incognito).takeIf { it >= 0 }?.let { idx ->
            val tab = tabs[idx]
            val target = url.toUrl()
            // This reloads only when the tab has a url, the target has a path, query or fragment,
            // and the tab is not already there.
            if (tab.url.isNotEmpty() && !isSiteRoot(target) && !tab.url.contains(target)) tab.load(url)
            return idx
        }
        if (tabs.size >= MAX_TABS) {
            Toast.makeText(context, "最多同时打开 $MAX_TABS 个标签页", Toast.LENGTH_SHORT).show()
            return -1
        }
        // The active tab is the opener; the new tab is not selected and loads in the background.
        val tab = createTab(incognito, tabs.getOrNull(activeIndex)).also {
            it.openedFromLink = true
        }
        tabs.add(tab)
        onTabAdded()
        tab.load(url)
        return tabs.lastIndex
    }

    // Opens url in the current mode: switches to an open tab of the same site (loading url
    // there when asked and it isn't the site root), else reuses an empty active tab or opens
    // a new one.
    fun openOrReuse(url: String, incognito: Boolean = activeIncognito, detachOlder: Boolean = false, forceNewTab: Boolean = false) {
        if (url.isBlank()) return
        val existingIndex = findSiteTab(url, incognito)

        if (existingIndex >= 0) {
            val existing = tabs[existingIndex]
            val tab = activeTab
            // A blank active tab left behind by the switch is dropped.
            val older = if (tab.isBlank() && tab !== existing && tabs.size > 1) tab else null
            existing.restoreFromHome()
            val targetUrl = url.toUrl()
            if (detachOlder && !isSiteRoot(targetUrl) && !existing.effectiveUrl.contains(targetUrl)) existing.load(targetUrl)
            older?.let { detach(it) }
            // The index is looked up again because detaching older may have shifted existing down.
            activate(tabs.indexOf(existing).takeIf { it >= 0 } ?: 0)
            return
        }

        val tab = activeTab
        if (tab.incognito == incognito && tab.url.isEmpty() && !forceNewTab && tab.isBlank()) tab.load(url)
        else newTab(url, incognito)
    }

    fun toggleIncognito() {
        // Leaving private mode closes the private tab and returns to the last used normal tab;
        // entering it opens a fresh private tab.
        if (activeTab.incognito) {
            val current = activeIndex
            closeTab(current)
            val clearnet = lastUsed(false)
            if (clearnet == null) newTab(incognito = false)
            else activate(tabs.indexOf(clearnet))
        } else {
            newTab(incognito = true)
        }
    }

    fun closeTab(index: Int) {
        if (index !in tabs.indices) return
        val closing = tabs[index]
        val targetIndex = activeIndex.coerceIn(0, tabs.lastIndex)
        val targetTab = tabs[targetIndex]
        val wasActive = targetTab === closing
        // The successor is picked before detach, because detach removes the tab and rewrites
        // opener ids.
        val successor = if (wasActive) pickSuccessor(closing) else targetTab

        // Remove the tab and its opener edges before selecting anything.
        detach(closing)

        if (tabs.isEmpty()) {
            newTab()
            return
        }
        val successorIndex = successor?.let(tabs::indexOf)?.takeIf { it >= 0 } ?: -1
        if (wasActive) {
            val next = successorIndex.takeIf { it >= 0 }
                ?: index.coerceAtMost(tabs.lastIndex)
            activate(next)
        } else if (successorIndex >= 0) {
            // The selected tab stays the same, but its index may have dropped by one after the
            // removal.
            activeIndex = successorIndex
        }
    }

    private fun detach(tab: BrowserTab) {
        tabs.remove(tab)
        recentIds.remove(tab.id)
        tabs.forEach {
            // Children are re-parented to the closing tab's opener, so opener chains survive the
            // removal.
            if (it.openerId == tab.id) it.openerId = tab.openerId
        }
        tab.close()
    }

    fun closeAllOf(incognito: Boolean) {
        val closing = tabs.filter { it.incognito == incognito }
        if (closing.isEmpty()) return
        val keepTab = tabs.getOrNull(activeIndex.coerceIn(0, tabs.lastIndex))
            ?.takeIf { it.incognito != incognito }
        // A fallback is sought only when private tabs are closed; the normal tab is used as the
        // return target.
        val fallback = lastUsed(false).takeIf { incognito }
        closing.forEach(BrowserTab::close)
        tabs.removeAll(closing)
        recentIds.removeAll { id -> tabs.none { it.id == id } }
        if (keepTab != null) activeIndex = tabs.indexOf(keepTab).coerceAtLeast(0)
        else if (fallback != null && fallback in tabs) activate(tabs.indexOf(fallback))
        else newTab(incognito = incognito)
    }

    fun closeAll() {
        tabs.forEach(BrowserTab::close)
        tabs.clear()
        recentIds.clear()
        newTab()
    }

    fun select(index: Int) = activate(index)

    /**
     * Without a recent id in that mode, the highest-index tab of that mode is used.
     */
    private fun lastUsed(incognito: Boolean): BrowserTab? =
        recentIds.asReversed().firstNotNullOfOrNull { id -> tabs.firstOrNull { it.id == id && it.incognito == incognito } }
            ?: tabs.indices.reversed().firstNotNullOfOrNull { index ->
                tabs[index].takeIf { it.incognito == incognito }
            }

    private fun findSiteTab(url: String, incognito: Boolean): Int {
        if (!looksLikeUrl(url)) return -1
        val site = siteKey(url.toUrl()) ?: return -1
        return tabs.indexOfFirst {
            it.incognito == incognito && siteKey(it.effectiveUrl) == site
        }
    }

    private fun isSiteRoot(url: String): Boolean {
        // An unparseable url counts as a root, so no reload is triggered.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return true
        return uri.path.orEmpty().let { it.isEmpty() || it == "/" } &&
            uri.query.isNullOrEmpty() &&
            uri.fragment.isNullOrEmpty()
    }

    private fun siteKey(url: String): String? = runCatching {
        Uri.parse(url).host?.lowercase()
    }.getOrNull()?.takeIf { it.isNotBlank() }?.removePrefix("www.")

    companion object {
        const val MAX_TABS = 99
    }
}
