/*
 * Stores the fetched text and parsed content under id, reporting write errors through Result.
 */
package dev.dsh.miuixbrowser

internal suspend fun refreshSaved(id: String, fetched: AdBlock.Fetched): Result<Unit> =
                    runCatching {
                        AdBlock.writeList(id, fetched.text, fetched.parsed)
                    }
