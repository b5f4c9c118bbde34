package dev.dsh.miuixbrowser

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Once the tabs overlay is open, scrolls the list to the active tab (accounting for the grid column count),
// animating only the first time per open.
// With the 2-column style the list row is indexInBucket / 2.
internal suspend fun scrollTabsToActive(
    state: BrowserState,
    settings: AppSettings,
    sheet: MutableState<Sheet>,
    tabsOpenScrolled: MutableState<Boolean>, tabsPage: MutableIntState, tabsListState: LazyListState,
) {
    if (currentSheet(sheet) != Sheet.Tabs) {
        // Clearing the latch makes the next open of the overlay animate again.
        setTabsOpenScrolled(tabsOpenScrolled, false)
        return
    }
    // Page 0 shows normal tabs, page 1 incognito ones; find the active tab's position within that page.
    val wantIncognito = tabsPageOf(tabsPage) == 1
    // withIndex keeps each tab's index in state.tabs so it can be matched against activeIndex.
    val bucketTabs = state.tabs.withIndex().filter { (_, tab) -> tab.incognito == wantIncognito }
    val indexInBucket = bucketTabs.indexOfFirst { (i, _) -> i == state.activeIndex }
    // The active tab isn't on the shown page; nothing scrolls and the latch stays as it was.
    if (indexInBucket < 0) return
    // Example: indexInBucket 5 with style 1 gives row 2.
    val target = if (settings.tabsStyle == 1) indexInBucket / 2 else indexInBucket
    if (!isTabsOpenScrolled(tabsOpenScrolled)) {
        // first scroll on this tab-overlay open → animate, then latch (isTabsOpenScrolled)
        setTabsOpenScrolled(tabsOpenScrolled, true)
        // Any exception from the scroll is caught and dropped.
        runCatching { tabsListState.animateScrollToItem(target) }
    } else {
        // already scrolled this open → instant re-align (scrollToItem) only
        runCatching { tabsListState.scrollToItem(target) }
    }
}
