/*
 * Two composables load icons through SearchIconStore.load on the IO dispatcher and return them as
 * Compose state, which is null until a load finishes or when nothing loads. rememberFirstIcon
 * tries a list of URLs in order, and rememberSearchIcon loads a single URL.
 */
package dev.dsh.miuixbrowser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ImageState

@Composable
fun rememberFirstIcon(urls: List<String>): ImageState? {
    val context = LocalContext.current
    // The state is keyed on urls, so a new list resets it to null, and LaunchedEffect cancels the
    // older load before starting a new one.
    val icon = remember(urls) { mutableStateOf<ImageState?>(null) }
    LaunchedEffect(urls) {
        icon.value = if (urls.isEmpty()) {
            null
        } else {
            // First URL that yields an icon wins
            withContext(Dispatchers.IO) {
                for (url in urls) {
                    val loaded = SearchIconStore.load(context, url)
                    if (loaded != null) return@withContext loaded
                }
                null
            }
        }
    }
    return icon.value
}

@Composable
fun rememberSearchIcon(url: String): ImageState? {
    val context = LocalContext.current
    val icon = remember(url) { mutableStateOf<ImageState?>(null) }
    LaunchedEffect(url) {
        // A blank URL skips loading and leaves the icon null.
        icon.value = if (url.isBlank()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                SearchIconStore.load(context, url)
            }
        }
    }
    return icon.value
}
