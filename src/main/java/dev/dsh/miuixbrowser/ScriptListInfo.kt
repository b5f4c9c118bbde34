/*
 * Internal value holder for a script list's version, description and icon host.
 */
package dev.dsh.miuixbrowser

internal data class ScriptListInfo(
    val version: String,
    val description: String,
    val iconHost: String
)
