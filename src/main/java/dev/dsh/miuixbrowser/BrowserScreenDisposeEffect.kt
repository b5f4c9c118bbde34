package dev.dsh.miuixbrowser

import unnamed.DisposableEffectResult
import unnamed.MutableState

class BrowserScreenDisposeEffect(
    private val tab: BrowserTab,
    private val fileChooserChoiceState: MutableState<PendingFileChoice?>,
    private val customViewState: MutableState<CustomViewState?>,
    private val webPermPromptState: MutableState<WebPermPrompt?>,
) : DisposableEffectResult {
    // Detaches this screen's callbacks from the tab and clears the pending
    // UI state once the effect leaves the composition.
    override fun dispose() {
        tab.onLongPressLink = null
        // Replaced with a dismissing handler rather than null, unlike the other callbacks cleared
        // here.
        tab.onShowFileChooser = BrowserFileChooserDismiss
        tab.onShowCustomView = null
        tab.onHideCustomView = null
        tab.onPermissionPrompt = null
        tab.requestAndroidPermissions = null
        tab.onBlobReady = null
        tab.onBlobError = null
        tab.onBlobStart = null
        fileChooserChoiceState.value = null
        customViewState.value = null
        // A web-permission prompt still open at this point is answered with a deny.
        webPermPromptState.value?.decide?.invoke(false)
        // Cleared only after the deny, because decide is read from this same value.
        webPermPromptState.value = null
    }
}
