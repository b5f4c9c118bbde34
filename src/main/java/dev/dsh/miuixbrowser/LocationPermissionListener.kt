/*
 * Forwards a selected index to settings.updateLocationPermission, usable wherever an (Int) -> Unit
 * callback is expected.
 */
package dev.dsh.miuixbrowser

// 位置权限选择回调。
internal class LocationPermissionListener(private val settings: AppSettings) : (Int) -> Unit {
    override fun invoke(index: Int) {
        settings.updateLocationPermission(index)
    }
}
