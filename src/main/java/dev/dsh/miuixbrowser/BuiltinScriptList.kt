package dev.dsh.miuixbrowser

/** Kotlin callers read the built-in list as a top-level property; BuiltinScriptsKt (Java) holds it. */
val BUILTIN_SCRIPTS: List<BuiltinScript>
    get() = BuiltinScriptsKt.getBUILTIN_SCRIPTS()
