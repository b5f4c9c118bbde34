/*
 * Immutable record of a running script's id, name and icon sources.
 */
package dev.dsh.miuixbrowser

data class RunningScript(
    val id: String,
    val name: String,
    val icon: String,
    val iconBase: String = "",
    val iconFallbackHost: String = ""
)
