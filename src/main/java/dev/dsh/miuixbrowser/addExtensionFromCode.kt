package dev.dsh.miuixbrowser

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the extension code for [target] off the main thread; when there is any, installs it
// and opens the Extensions page.
internal suspend fun addExtensionFromCode(
    extensions: ExtensionStore,
    target: String,
    backStack: SnapshotStateList<AppRoute>,
) {
    val code = withContext(Dispatchers.IO) { fetchExtensionCode(target) }
    // A null result means nothing was fetched; the store and back stack are then left unchanged.
    if (code != null) {
        extensions.add(name = "", code = code, sourceUrl = target)
        pushPage(backStack, AppRoute.Extensions)
    }
}
