package dev.dsh.miuixbrowser

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The press state of a glass surface: how far it is pressed ([pressProgress], animated 0 to 1 in
 * [animationScope]) and where the finger is from the surface's centre ([offset]). [gestureModifier]
 * follows the pointer; [modifier] draws a soft light at the press point.
 */
class InteractiveHighlight(private val animationScope: CoroutineScope) {
    private val progress = Animatable(0f)
    private var pressOffset by mutableStateOf(Offset.Zero)

    val pressProgress: Float get() = progress.value

    /** The press point minus the surface's centre, as packed Offset bits. */
    val offset: Offset
        @JvmName("getOffset_F1C5BW0") get() = pressOffset

    val modifier: Modifier = Modifier.drawWithContent {
        drawContent()
        val p = progress.value
        if (p > 0f) {
            val center = Offset(size.width / 2f, size.height / 2f) + pressOffset
            drawRect(
                Brush.radialGradient(
                    listOf(Color.White.copy(alpha = 0.25f * p), Color.Transparent),
                    center = center,
                    radius = size.maxDimension,
                ),
            )
        }
    }

    val gestureModifier: Modifier = Modifier.pointerInput(this, pointerBlock(MenuCellContentInvoker(1).also { it.target = this }))

    private var center = Offset.Zero

    /**
     * Follows the pointer on the surface: down and up go through [HighlightGestureInvoker], a gesture
     * that loses its pointer through [ScopeOrHighlightInvoker] (kind 1).
     */
    suspend fun followPointer(scope: PointerInputScope) {
        val onDown = HighlightGestureInvoker(0).also { it.highlight = this }
        val onUp = HighlightGestureInvoker(1).also { it.highlight = this }
        val onCancel = ScopeOrHighlightInvoker(1).also { it.target = this }
        scope.awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            center = Offset(size.width / 2f, size.height / 2f)
            onDown.invoke(down)
            while (true) {
                val event = awaitPointerEvent()
                val change = event.changes.firstOrNull { it.id == down.id } ?: break
                if (!change.pressed) {
                    onUp.invoke(change)
                    return@awaitEachGesture
                }
                if (change.positionChange() != Offset.Zero) pressOffset = change.position - center
            }
            onCancel.invoke()
        }
    }

    /** The finger goes down: the light comes in at the press point. */
    fun press(change: PointerInputChange) {
        pressOffset = change.position - center
        animationScope.launch { progress.animateTo(1f, spring()) }
    }

    /** The finger lifts: the light fades back to the centre. */
    fun release() {
        animationScope.launch {
            progress.animateTo(0f, spring())
            pressOffset = Offset.Zero
        }
    }

    /** A gesture that lost its pointer: the light fades as when the finger lifts. */
    fun onTouchCancel() = release()
}
