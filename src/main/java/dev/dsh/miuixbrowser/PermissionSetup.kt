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
    tab.onPermissionPrompt = { origin, resource, decide ->
        webPermPrompt.value?.decide?.invoke(false)
        webPermPrompt.value = WebPermPrompt(origin, resource, decide)
    }
    // The completion is stored before launching so the result can reach it; a later request
    // replaces it.
    tab.requestAndroidPermissions = { perms, done ->
        androidPermDone.value = done
        androidPermLauncher.a(perms)
    }
}
