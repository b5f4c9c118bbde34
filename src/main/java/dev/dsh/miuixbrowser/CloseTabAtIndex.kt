/*
 * Callback that closes the tab at a fixed index when it is invoked.
 */
package dev.dsh.miuixbrowser

class CloseTabAtIndex(private val state: BrowserState, private val index: Int) : () -> Unit {
    override fun invoke() {
        state.closeTab(index)
    }
}
