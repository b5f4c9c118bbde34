/*
 * Callback that switches to the tab at index, then closes any open sheet.
 */
package dev.dsh.miuixbrowser

import androidx.compose.runtime.MutableState

class SelectTabAction(private val state: BrowserState, private val index: Int, private val sheet: MutableState<Sheet>) : () -> Unit {
    override fun invoke() {
        state.select(index)
        sheet.value = Sheet.None
    }
}
