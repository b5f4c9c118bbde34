package dev.dsh.miuixbrowser

/** The `// ==UserScript==` header of a script. resources maps a @resource name to its URL. */
data class UserscriptMeta(
    val name: String = "",
    val namespace: String = "",
    val version: String = "",
    val description: String = "",
    val icon: String = "",
    val homepage: String = "",
    val matches: List<String> = emptyList(),
    val includes: List<String> = emptyList(),
    val excludes: List<String> = emptyList(),
    val requires: List<String> = emptyList(),
    val resources: Map<String, String> = emptyMap(),
    val runAt: String = "document-end",
    val noframes: Boolean = false,
    val header: String = "",
)
