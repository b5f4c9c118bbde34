/*
 * Holds a name paired with a code string; neither field has a default.
 */
package dev.dsh.miuixbrowser

data class ConvertedRules(val name: String, val code: String)
