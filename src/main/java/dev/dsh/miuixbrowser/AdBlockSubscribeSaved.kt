/*
 * Persists a fetched list's text and parsed form under id, catching write exceptions into a
 * Result.
 */
package dev.dsh.miuixbrowser

internal suspend fun subscribeSaved(id: String, fetched: AdBlock.Fetched): Result<Unit> =
                    runCatching {
                        AdBlock.writeList(id, fetched.text, fetched.parsed)
                    }
