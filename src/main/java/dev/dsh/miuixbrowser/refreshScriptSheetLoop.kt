package dev.dsh.miuixbrowser

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// While the script sheet is shown: clears its contents when scripts are disabled; otherwise, once the
// tab has finished loading, waits 500ms and then refreshes the running scripts and menu items every 1500ms.
internal suspend fun refreshScriptSheetLoop(
    settings: AppSettings,
    tab: BrowserTab,
    scriptSheetShow: MutableState<Boolean>,
    runningScripts: MutableState<List<String>>,
    scriptMenuItems: MutableState<List<ScriptMenuItem>>,
    state: BrowserState,
) {
    if (!isScriptSheetShown(scriptSheetShow)) {
        return
    }
    if (!settings.scriptsEnabled) {
        setRunningScripts(runningScripts, emptyList())
        setScriptMenuItems(scriptMenuItems, emptyList())
        return
    }
    // Returns without refreshing; nothing refreshes until this is called again after loading.
    if (tab.loading) {
        return
    }
    delay(500L)
    // Never exits by itself; it ends only when the calling coroutine is cancelled, at a delay.
    while (true) {
        refreshScriptSheet(state, runningScripts, scriptMenuItems)
        delay(1500L)
    }
}
