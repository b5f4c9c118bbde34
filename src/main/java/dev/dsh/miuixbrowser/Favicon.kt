/*
 * Exposes site favicons and remote icons to Compose as nullable state that starts null and is
 * filled once a loader running on the IO dispatcher returns. rememberFavicon reduces the URL to a
 * host, so URLs on the same host keep the same state and load. SiteFavicon draws that state or a
 * placeholder, and rememberRemoteIcon keys its state on all three arguments.
 */
package dev.dsh.miuixbrowser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ImageState

/** 网页图标与远程网站图标的 Compose 状态，图标在 IO 线程加载。 */

@Composable
fun rememberFavicon(url: String): ImageState? {
    // The host is recomputed only when the url changes.
    val host = remember(url) { hostOf(url) }
    // Keyed on host, so a new host clears the old icon to null until its own load finishes.
    var icon by remember(host) { mutableStateOf<ImageState?>(null) }
    // A host change cancels the running load and starts a new one; the loader may also return
    // null.
    LaunchedEffect(host) { icon = withContext(Dispatchers.IO) { FaviconLoader.load(host) } }
    return icon
}

/** A listed site's icon at the start of its row (rememberFavicon); a plain grey dot while none is loaded. */
@Composable
fun SiteFavicon(url: String) {
    val icon = rememberFavicon(url)
    // Shared by image and placeholder, so both take the same 20dp slot with 10dp end padding.
    val modifier = Modifier.padding(end = 10.dp).size(20.dp)
    if (icon != null) Image(icon, null, modifier.testTag("icon-$url"))
    else Box(modifier.background(Color(0xFFE0E0E0), CircleShape))
}

@Composable
fun rememberRemoteIcon(
    url: String,
    baseUrl: String = "",
    fallbackHost: String = ""
): ImageState? {
    // Any change among the three arguments resets the icon to null.
    var icon by remember(url, baseUrl, fallbackHost) { mutableStateOf<ImageState?>(null) }
    LaunchedEffect(url, baseUrl, fallbackHost) {
        // A non-blank baseUrl alone does not trigger a load; url or fallbackHost must be
        // non-blank.
        icon = if (url.isNotBlank() || fallbackHost.isNotBlank()) {
            withContext(Dispatchers.IO) { RemoteIconLoader.load(url, baseUrl, fallbackHost) }
        } else {
            null
        }
    }
    return icon
}
