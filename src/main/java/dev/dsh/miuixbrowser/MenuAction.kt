package dev.dsh.miuixbrowser

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.BookmarkAdd
import androidx.compose.material.icons.rounded.BookmarkBorder
import androidx.compose.material.icons.rounded.DesktopWindows
import androidx.compose.material.icons.rounded.Extension
import androidx.compose.material.icons.rounded.FileDownload
import androidx.compose.material.icons.rounded.FindInPage
import androidx.compose.material.icons.rounded.Fingerprint
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One cell of the overflow menu grid. id is what MenuOrderStore persists, so it must never change;
 * the declaration order is the default menu order.
 */
enum class MenuAction(val id: String, val label: String) {
    Tabs("tabs", "标签页"),
    Incognito("incognito", "无痕模式"),
    Bookmarks("bookmarks", "书签"),
    AddFavorite("add_favorite", "添加书签"),
    History("history", "历史"),
    Downloads("downloads", "下载"),
    FindInPage("find_in_page", "页内查找"),
    DesktopMode("desktop_mode", "桌面版网页"),
    AddToDesktop("add_to_desktop", "添加到桌面"),
    ScriptMenu("script_menu", "脚本菜单"),
    Extensions("extensions", "脚本"),
    AdBlock("adblock", "去广告"),
    Fingerprint("fingerprint", "指纹保护"),
    About("about", "关于"),
    Settings("settings", "设置");

    val icon: ImageVector
        get() = when (this) {
            Tabs -> AppIcons.Tabs
            Incognito -> Icons.Rounded.VisibilityOff
            Bookmarks -> Icons.Rounded.BookmarkBorder
            AddFavorite -> Icons.Rounded.BookmarkAdd
            History -> Icons.Rounded.History
            Downloads -> Icons.Rounded.FileDownload
            FindInPage -> Icons.Rounded.FindInPage
            DesktopMode -> Icons.Rounded.DesktopWindows
            AddToDesktop -> AppIcons.AddToDesktop
            ScriptMenu -> AppIcons.Script
            Extensions -> Icons.Rounded.Extension
            AdBlock -> Icons.Rounded.Block
            Fingerprint -> Icons.Rounded.Fingerprint
            About -> Icons.Rounded.Info
            Settings -> Icons.Rounded.Settings
        }
}
