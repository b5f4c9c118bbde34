/*
 * Looks up the tab at an index and returns its content type; an index outside the list throws.
 */
package dev.dsh.miuixbrowser

class BrowserItemContentTypes(
    private val contentType: (TabState) -> Any?,
    private val items: List<TabState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
