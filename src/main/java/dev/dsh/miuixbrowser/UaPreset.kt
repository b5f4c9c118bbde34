/*
 * Holds a preset's name, value string and icon URLs, which default to an empty list when omitted.
 */
package dev.dsh.miuixbrowser

data class UaPreset(
    val name: String,
    val value: String,
    val iconUrls: List<String> = emptyList(),
)
