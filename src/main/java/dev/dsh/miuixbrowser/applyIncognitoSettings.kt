package dev.dsh.miuixbrowser

// Propagates the incognito scripts/Ad-Block switches to every open tab.
internal fun applyIncognitoSettings(state: BrowserState, settings: AppSettings) {
    // Both values are copied to every tab, incognito or not.
    state.tabs.forEach {
        it.scriptsInIncognito = settings.scriptsInIncognito
        it.adblockInIncognito = settings.adblockInIncognito
    }
}
