/*
 * Restores the minimized bottom bar. Horizontal travel adds up in hDragDistance, and the bar comes
 * back once the total's magnitude passes 72, or at once when a single step moves more than 40
 * upward. The total resets on drag end or cancel. A restore fires haptic feedback and consumes the
 * change.
 */
package dev.dsh.miuixbrowser

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

class HorizontalDragDetector(private val hDragDistance: MutableFloatState, private val haptic: HapticFeedback, private val barMinimized: MutableState<Boolean>) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectDragGestures(onDragEnd = { resetHDragDistance(hDragDistance) }, onDragCancel = { resetDragDistance(hDragDistance) }) { change, dragAmount -> handleDragChange(haptic, hDragDistance, barMinimized, change, dragAmount) }
    }

    // 拖拽结束时重置
    private fun resetHDragDistance(hDragDistance: MutableFloatState) {
        hDragDistance.value = 0f
    }

    // 拖拽取消时重置
    private fun resetDragDistance(hDragDistance: MutableFloatState) {
        hDragDistance.value = 0f
    }

    // 横向拖动超过阈值或上滑时恢复底栏
    private fun handleDragChange(haptic: HapticFeedback, hDragDistance: MutableFloatState, barMinimized: MutableState<Boolean>, change: PointerInputChange, dragAmount: Offset) {
        hDragDistance.value += dragAmount.x
        // The upward test uses this one step's dy, not a running total, so a slow upward drag made
        // of small steps never meets it; a single event with dy = -45 does.
        if (abs(hDragDistance.value) > 72f || dragAmount.y < -40f) {
            barMinimized.value = false
            // Zeroing means later steps in the same gesture count from scratch.
            hDragDistance.value = 0f
            haptic.performHapticFeedback(HapticFeedbackType(9))
            change.consume()
        }
    }
}
