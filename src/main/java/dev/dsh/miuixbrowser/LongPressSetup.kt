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
    tab.onLongPressLink = { url ->
        linkUrl.value = url
        sheet.value = Sheet.Link
    }
    tab.onLongPressImage = { url ->
        imageUrl.value = url
        sheet.value = Sheet.Image
    }
    tab.onElementLongPress = { hit ->
        elementHit.value = hit
        sheet.value = Sheet.Element
    }
    // Leave edit mode and bring the bars back for this tab.
    editing.value = false
    barHidden.value = false
    barMinimized.value = false
}
