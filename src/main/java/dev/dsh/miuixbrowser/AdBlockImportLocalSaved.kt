/*
 * Writes the text and its parsed form under id, turning any thrown exception into a failed Result.
 */
package dev.dsh.miuixbrowser

internal suspend fun importLocalSaved(id: String, text: String, parsed: ParsedList): Result<Unit> =
    runCatching { AdBlock.writeList(id, text, parsed) }
