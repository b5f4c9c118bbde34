/*
 * Fetches the subscription's url, capturing any thrown exception as a failed Result.
 */
package dev.dsh.miuixbrowser

internal suspend fun refreshFetched(sub: AdSub) = runCatching { AdBlock.fetchList(sub.url) }
