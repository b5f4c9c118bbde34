/*
 * Returns the key of the tab at the given list index.
 */
package dev.dsh.miuixbrowser

class BrowserItemKeys(
    private val key: (TabState) -> Any,
    private val items: List<TabState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
