/*
 * A named bookmark URL whose group defaults to the personal favorites group.
 */
package dev.dsh.miuixbrowser

data class Favorite(
    val name: String,
    val url: String,
    val group: String = GROUP_PERSONAL
) {
    companion object {
        const val GROUP_PERSONAL = "个人收藏"
    }
}
