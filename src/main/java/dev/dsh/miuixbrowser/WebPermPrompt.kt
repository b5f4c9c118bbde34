package dev.dsh.miuixbrowser

/** A site's request waiting for the user: who asks, for what, and where the answer goes. */
data class WebPermPrompt(val origin: String, val resource: String, val decide: (Boolean) -> Unit)
