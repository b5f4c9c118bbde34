package dev.dsh.miuixbrowser

import android.webkit.WebView

/** A release offered by the update check: the release that the About page and the update sheet show. */
typealias UpdRel = AppRelease

object UpdateChecker {
    /**
     * The newest release of the channel when it is newer than this build and newer than the
     * version the user chose to ignore ("" = none); null otherwise or when the check fails.
     */
    fun findPending(ignoredVersion: String, channel: Int): UpdRel? {
        val latest = fetchLatestRelease(channel) ?: return null
        if (!latest.version.isNewerVersion(BuildConfig.VERSION_NAME)) return null
        if (ignoredVersion.isNotEmpty() && !latest.version.isNewerVersion(ignoredVersion)) return null
        return latest
    }
}

/** Whether this version string is newer than [current]; see UpdateCheckerKt.isNewerVersion. */
fun String.isNewerVersion(current: String): Boolean = UpdateCheckerKt.isNewerVersion(this, current)

/** Version name of the system WebView package, or null when it is not known. */
fun webViewVersion(): String? = runCatching { WebView.getCurrentWebViewPackage()?.versionName }.getOrNull()
