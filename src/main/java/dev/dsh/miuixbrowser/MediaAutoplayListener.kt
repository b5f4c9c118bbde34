/*
 * Forwards a selected index to settings.updateMediaAutoplay, usable wherever an (Int) -> Unit
 * callback is expected.
 */
package dev.dsh.miuixbrowser

// 页面媒体播放选择回调。
internal class MediaAutoplayListener(private val settings: AppSettings) : (Int) -> Unit {
    override fun invoke(index: Int) {
        settings.updateMediaAutoplay(index)
    }
}
