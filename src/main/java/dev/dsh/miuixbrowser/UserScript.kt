package dev.dsh.miuixbrowser

import java.util.UUID

/**
 * One stored user script. match is the comma-joined @match/@include list (or the user's own);
 * updatedAt is 0 for a remote script that was never fetched; error holds the last update failure.
 */
data class UserScript(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val code: String,
    val enabled: Boolean = true,
    val match: String = "",
    val sourceUrl: String = "",
    val runAt: String = "document-end",
    val icon: String = "",
    val updatedAt: Long = 0L,
    val error: String = "",
)
