package dev.dsh.miuixbrowser

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// While the overflow menu is the open sheet, resets the running-scripts badge to 0 and asks the
// active tab for the current count.
internal fun queryScriptRunCount(
    state: BrowserState,
    sheet: MutableState<Sheet>,
    scriptRunCount: MutableIntState,
) {
    if (currentSheet(sheet) == Sheet.Menu) {
        // Reset first so a stale count isn't shown while the tab's answer is pending.
        setScriptRunCount(scriptRunCount, 0)
        state.activeTab.queryRunningScripts { count -> setScriptRunCount(scriptRunCount, count) }
    }
}
