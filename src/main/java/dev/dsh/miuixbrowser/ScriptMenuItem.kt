package dev.dsh.miuixbrowser

/** The script sheet's command list holds the same items that ScriptMenuSheet takes. */
typealias ScriptMenuItem = ScriptMenuCommand
