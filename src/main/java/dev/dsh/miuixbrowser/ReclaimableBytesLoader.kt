/*
 * A suspend wrapper that returns CacheCleaner.reclaimableBytes for the given context, unchanged.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import dev.dsh.miuixbrowser.CacheCleaner.INSTANCE as CacheCleaner

internal suspend fun loadReclaimableBytes(context: Context): Long = CacheCleaner.reclaimableBytes(context)
