package dev.dsh.miuixbrowser

/** 一个可选的应用图标：显示名、别名与预览图资源。 */
data class AppIconOption(val label: String, val alias: String, val preview: Int)
