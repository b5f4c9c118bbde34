/*
 * Turns drags into bottom-bar state changes. Mostly horizontal steps add up in hDragDistance and
 * minimize the bar once the total passes 72. Mostly vertical steps add up in dragDistance and hide
 * or show the bar past ±56. Both totals return to zero when the drag ends or is cancelled, so each
 * threshold counts per gesture. Every triggered change fires haptic feedback and consumes the
 * pointer change.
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

class DragDistanceDetector(private val dragDistance: MutableFloatState, private val hDragDistance: MutableFloatState, private val haptic: HapticFeedback, private val barMinimized: MutableState<Boolean>, private val barHidden: MutableState<Boolean>) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectDragGestures(onDragEnd = { resetDragDistances(dragDistance, hDragDistance) }, onDragCancel = { resetDragDistancesOnCancel(dragDistance, hDragDistance) }) { change, dragAmount -> handleDragChange(haptic, hDragDistance, barMinimized, dragDistance, barHidden, change, dragAmount) }
    }

    // 拖拽结束时重置
    private fun resetDragDistances(dragDistance: MutableFloatState, hDragDistance: MutableFloatState) {
        dragDistance.value = 0f
        hDragDistance.value = 0f
    }

    // 拖拽取消时重置
    private fun resetDragDistancesOnCancel(dragDistance: MutableFloatState, hDragDistance: MutableFloatState) {
        dragDistance.value = 0f
        hDragDistance.value = 0f
    }

    // 四向拖拽手势处理
    private fun handleDragChange(haptic: HapticFeedback, hDragDistance: MutableFloatState, barMinimized: MutableState<Boolean>, dragDistance: MutableFloatState, barHidden: MutableState<Boolean>, change: PointerInputChange, dragAmount: Offset) {
        // Each step is classified by its own larger axis, so one gesture can feed both totals;
        // e.g. step (10, -3) adds 10 to hDragDistance only.
        val absX = abs(dragAmount.x)
        val absY = abs(dragAmount.y)
        if (absX > absY) {
            // 水平拖拽 - 最小化底栏
            hDragDistance.value += dragAmount.x
            // abs lets either direction count. Zeroing after it fires means minimizing again needs
            // another 72 of horizontal travel.
            if (abs(hDragDistance.value) > 72f) {
                barMinimized.value = true
                hDragDistance.value = 0f
                haptic.performHapticFeedback(HapticFeedbackType(9))
                change.consume()
            }
        } else {
            // 垂直拖拽 - 切换底栏显示/隐藏
            dragDistance.value += dragAmount.y
            // Positive y is a downward drag; e.g. two steps of 30 give 60 > 56 and hide the bar.
            // The barHidden check stops it from firing twice.
            if (dragDistance.value > 56f && !barHidden.value) {
                barHidden.value = true
                haptic.performHapticFeedback(HapticFeedbackType(9))
                change.consume()
            } else if (dragDistance.value < -56f && barHidden.value) {
                barHidden.value = false
                haptic.performHapticFeedback(HapticFeedbackType(9))
                change.consume()
            }
        }
    }
}
