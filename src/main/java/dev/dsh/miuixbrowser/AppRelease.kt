package dev.dsh.miuixbrowser

/** A parsed release. */
data class AppRelease(
    val version: String,
    val pageUrl: String,
    /** APK asset URL, or null if this release has none. */
    val apkUrl: String?,
    val notes: String = "",
)
