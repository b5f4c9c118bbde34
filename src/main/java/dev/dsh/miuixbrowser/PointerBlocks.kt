package dev.dsh.miuixbrowser

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A pointer-input block that an invoker holds as a two-argument function (the pointer scope and
 * the continuation), as Modifier.pointerInput takes it.
 */
@Suppress("UNCHECKED_CAST")
internal fun pointerBlock(block: Function2<*, *, *>): PointerInputEventHandler {
    val run = block as suspend (PointerInputScope) -> Any?
    return object : PointerInputEventHandler {
        override suspend fun PointerInputScope.invoke() {
            run(this)
        }
    }
}
