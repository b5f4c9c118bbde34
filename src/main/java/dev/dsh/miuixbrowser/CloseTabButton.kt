/*
 * Bar button that closes one tab and is disabled while only one tab remains.
 */
package dev.dsh.miuixbrowser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.x31

@Composable
fun CloseTabButton(state: BrowserState, index: Int) {
    val enabled = state.tabs.size > 1
    // Keyed on state and index, so recomposition reuses the same callback until either changes.
    val onClose = remember(state, index) { CloseTabAtIndex(state, index) }
    BarButton(icon = x31.s(), label = "关闭", enabled = enabled, onClick = onClose)
}
