package dev.dsh.miuixbrowser

/** 预置订阅源：名称、规则地址与简介。 */
data class AdPreset(val name: String, val url: String, val summary: String)
