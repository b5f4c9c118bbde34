/*
 * Wraps closing the tab at the indexed value's index as a no-argument callback.
 */
package dev.dsh.miuixbrowser

class CloseTabAction(private val state: BrowserState, private val indexed: IndexedValue<*>) : () -> Unit {
    override fun invoke() {
        state.closeTab(indexed.index)
    }
}
