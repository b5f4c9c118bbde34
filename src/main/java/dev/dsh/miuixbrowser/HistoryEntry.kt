/*
 * Holds one visited page as a URL, a title and a Long time.
 */
package dev.dsh.miuixbrowser

data class HistoryEntry(val url: String, val title: String, val time: Long)
