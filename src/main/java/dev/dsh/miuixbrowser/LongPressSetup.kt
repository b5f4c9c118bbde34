package dev.dsh.miuixbrowser

import unnamed.k81

/**
 * Set up long-press handlers for a tab.
 */
internal fun longPressSetup(
    tab: BrowserTab,
    linkUrl: k81<String?>,
    sheet: k81<Sheet>,
    imageUrl: k81<String?>,
    elementHit: k81<BrowserTab.ElementHit?>,
    editing: k81<Boolean>,
    barHidden: k81<Boolean>,
    barMinimized: k81<Boolean>
) {
    // Each handler stores its target before switching the sheet, so the sheet opens with its value
    // already set.
    tab.onLongPressLink = asFunction(BrowserTabRouteInvoker(0).also { it.scope = linkUrl; it.tabState = sheet })
    tab.onLongPressImage = asFunction(BrowserTabRouteInvoker(1).also { it.scope = imageUrl; it.tabState = sheet })
    tab.onElementLongPress = asFunction(BrowserTabRouteInvoker(2).also { it.scope = elementHit; it.tabState = sheet })
    // Leave edit mode and bring the bars back for this tab.
    editing.value = false
    barHidden.value = false
    barMinimized.value = false
}
