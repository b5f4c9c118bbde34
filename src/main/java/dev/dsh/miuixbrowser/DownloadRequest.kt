/*
 * Describes one download as a URL and file name, with an optional user agent and MIME type, and an
 * optional data URI or temp path that default to null.
 */
package dev.dsh.miuixbrowser

data class DownloadRequest(
    val url: String,
    val userAgent: String?,
    val fileName: String,
    val mime: String?,
    val dataUri: String? = null,
    val tempPath: String? = null
)
