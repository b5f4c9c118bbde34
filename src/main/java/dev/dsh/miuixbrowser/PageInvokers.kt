package dev.dsh.miuixbrowser

import unnamed.BiInvoker
import unnamed.ComposeStringCallback
import unnamed.OnValueChange

/*
 * The pages hand the first commit's invoker classes to Compose where their Kotlin lambdas went, and
 * give those invokers the callback types their fields have.
 */

/** An invoker object as the (composable) function type its invoke has (Function1, Function2, Function3, ...). */
@Suppress("UNCHECKED_CAST")
internal fun <T> asFunction(invoker: Any): T = invoker as T

/** [block] as a no-argument callback. */
internal fun callbackOf(block: () -> Unit) = object : ComposeStringCallback {
    override fun invoke(): Any {
        block()
        return Unit
    }
}

/** [block] as a one-argument callback. */
internal fun <T> valueCallbackOf(block: (T) -> Unit) = object : OnValueChange {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        block(p1 as T)
        return Unit
    }
}

/** [block] as a two-argument callback. */
internal fun <A, B> biCallbackOf(block: (A, B) -> Unit) = object : BiInvoker {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        block(p1 as A, p2 as B)
        return Unit
    }
}
