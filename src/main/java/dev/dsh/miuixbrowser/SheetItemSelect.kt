package dev.dsh.miuixbrowser

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import unnamed.cl1
import unnamed.jp0
import unnamed.k81
import unnamed.lm0
import unnamed.a

/**
 * Sheet item select.
 */
internal fun sheetItemSelect(
    haptic: lm0,
    state: BrowserState,
    indexed: jp0,
    sheet: k81<Sheet>
) = {
            haptic as cl1
            haptic.a(HapticFeedbackType.TextHandleMove)
            state.select(indexed.a)
            sheet.value = Sheet.None
        }
