/*
 * Forwards a selected index to settings.updateRedirectPermission, usable wherever an (Int) -> Unit
 * callback is expected.
 */
package dev.dsh.miuixbrowser

// 网页二跳选择回调。
internal class RedirectPermissionListener(private val settings: AppSettings) : (Int) -> Unit {
    override fun invoke(index: Int) {
        settings.updateRedirectPermission(index)
    }
}
