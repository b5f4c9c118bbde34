package dev.dsh.miuixbrowser

import unnamed.a
import unnamed.g31
import unnamed.k81

/**
 * Set up permission handlers for a tab.
 */
internal fun permissionSetup(
    tab: BrowserTab,
    webPermPrompt: k81<WebPermPrompt?>,
    androidPermLauncher: g31,
    androidPermDone: k81<(() -> Unit)?>
) {
    // Web permission prompts. A new prompt replaces a pending one, which is
    // declined first.
    tab.onPermissionPrompt = BrowserSearchInvoker().also { it.scope = webPermPrompt } as (String, String, (Boolean) -> Unit) -> Unit
    // The completion is stored before launching so the result can reach it; a later request
    // replaces it.
    tab.requestAndroidPermissions = PromptPermissionInvoker(1).also { it.prompt = androidPermLauncher; it.scope = androidPermDone } as (Array<String>, () -> Unit) -> Unit
}
