/*
 * Search engine record holding a display name, query template and optional icon URL.
 */
package dev.dsh.miuixbrowser

data class SearchEngine(
    val name: String,
    val template: String,
    val iconUrl: String = ""
)
