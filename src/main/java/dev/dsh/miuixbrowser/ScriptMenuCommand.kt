/*
 * Value record pairing a menu command's id and title with its script.
 */
package dev.dsh.miuixbrowser

data class ScriptMenuCommand(
    val id: String,
    val title: String,
    val script: String
)
