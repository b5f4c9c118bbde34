/*
 * Forwards a selected index to settings.updateMicPermission, usable wherever an (Int) -> Unit
 * callback is expected.
 */
package dev.dsh.miuixbrowser

// 麦克风权限选择回调。
internal class MicPermissionListener(private val settings: AppSettings) : (Int) -> Unit {
    override fun invoke(index: Int) {
        settings.updateMicPermission(index)
    }
}
