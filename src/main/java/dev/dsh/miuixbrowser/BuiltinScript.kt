/*
 * Holds a built-in script's name and description, plus a user-script URL and code that both
 * default to empty strings.
 */
package dev.dsh.miuixbrowser

data class BuiltinScript(val name: String, val description: String, val userScriptUrl: String = "", val code: String = "")
