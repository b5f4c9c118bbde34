package dev.dsh.miuixbrowser

/**
 * Set up history visit and user scripts for a tab.
 */
internal fun historyVisitSetup(
    tab: BrowserTab,
    extensions: ExtensionStore,
    history: HistoryStore
) {
    // Hand the extension store's user scripts to the tab.
    val enabledScripts = extensions.items.toList()
    // toList takes a snapshot now, so later store changes do not reach this tab.
    tab.setUserScripts(enabledScripts)
    // Record history on navigation (reads the tab's incognito flag at fire time).
    tab.onVisited = PromptPermissionInvoker(2).also { it.prompt = tab; it.scope = history } as (String, String) -> Unit
}
