/*
 * Suspending alias that returns whatever fetchRemoteScript gives for url, null included.
 */
package dev.dsh.miuixbrowser

suspend fun fetchRemoteScriptCode(url: String): String? = fetchRemoteScript(url)
