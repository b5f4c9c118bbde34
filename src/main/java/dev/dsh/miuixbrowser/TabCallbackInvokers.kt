package dev.dsh.miuixbrowser

/**
 * A first-commit invoker (a Java class over a raw kotlin.jvm.functions.FunctionN) handed to a tab
 * callback under the callback's own function type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <F> Function<*>.typed(): F = this as F
