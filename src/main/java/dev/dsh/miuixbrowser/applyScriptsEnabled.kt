package dev.dsh.miuixbrowser

// Propagates the scripts master switch to every open tab.
internal fun applyScriptsEnabled(state: BrowserState, settings: AppSettings) {
    // Only tabs open now are updated; an empty tab list does nothing.
    state.tabs.forEach { it.scriptsEnabled = settings.scriptsEnabled }
}
