/*
 * Forwards a selected index to settings.updateClipboardPermission, usable wherever an (Int) ->
 * Unit callback is expected.
 */
package dev.dsh.miuixbrowser

// 剪贴板权限选择回调。
internal class ClipboardPermissionListener(private val settings: AppSettings) : (Int) -> Unit {
    override fun invoke(index: Int) {
        settings.updateClipboardPermission(index)
    }
}
