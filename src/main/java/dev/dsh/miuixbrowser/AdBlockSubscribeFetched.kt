/*
 * Fetches list content from a plain URL, returning any failure as a Result.
 */
package dev.dsh.miuixbrowser

internal suspend fun subscribeFetched(u: String) = runCatching { AdBlock.fetchList(u) }
