package dev.dsh.miuixbrowser

/** An ad-block subscription that an old version kept among the user scripts; AdBlock.migrateLegacy moves it over. */
data class LegacyAdSub(val name: String, val url: String, val enabled: Boolean)
