/*
 * Refreshes each listed id in turn; a failed refresh is caught and ignored, so the rest still run.
 */
package dev.dsh.miuixbrowser

internal suspend fun migrateLegacy(added: ArrayList<String>) {
                    for (lid in added) runCatching { AdBlock.refresh(lid) }
                }
