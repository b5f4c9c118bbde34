/*
 * Forwards a selected index to settings.updateNotificationPermission, usable wherever an (Int) ->
 * Unit callback is expected.
 */
package dev.dsh.miuixbrowser

// 通知权限选择回调。
internal class NotificationPermissionListener(private val settings: AppSettings) : (Int) -> Unit {
    override fun invoke(index: Int) {
        settings.updateNotificationPermission(index)
    }
}
