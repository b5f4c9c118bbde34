package dev.dsh.miuixbrowser

/** 一条广告拦截规则订阅。 */
data class AdSub(
    val id: String,
    val name: String,
    val url: String,
    val enabled: Boolean = true,
    val updatedAt: Long = 0L,
    val ruleCount: Int = 0,
    val error: String = "",
)
