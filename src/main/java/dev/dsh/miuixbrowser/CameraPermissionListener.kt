/*
 * Forwards a selected index to settings.updateCameraPermission, usable wherever an (Int) -> Unit
 * callback is expected.
 */
package dev.dsh.miuixbrowser

// 相机权限选择回调。
internal class CameraPermissionListener(private val settings: AppSettings) : (Int) -> Unit {
    override fun invoke(index: Int) {
        settings.updateCameraPermission(index)
    }
}
