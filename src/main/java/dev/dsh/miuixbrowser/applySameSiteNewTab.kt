package dev.dsh.miuixbrowser

// Propagates the same-site-in-new-tab behaviour to every open tab.
internal fun applySameSiteNewTab(state: BrowserState, settings: AppSettings) {
    // Overwrites each open tab's own value with the current setting.
    state.tabs.forEach { it.sameSiteNewTab = settings.sameSiteNewTab }
}
