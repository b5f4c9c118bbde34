package dev.dsh.miuixbrowser

import unnamed.k81

/**
 * Sheet host activation.
 */
internal fun sheetHostActivation(activeSheet: Sheet, sheetHostActive: k81<Boolean>): Unit = activeSheet.let { if (it != Sheet.None) sheetHostActive.value = true }
