@file:JvmName("BrowserScreenKt")

package dev.dsh.miuixbrowser

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

private suspend fun Animatable<Float, AnimationVector1D>.animateHomeReorderItem(
    prevDelta: Float,
    top: Float,
) {
    // Shifts the offset by prevDelta minus top so the item holds its on-screen spot, then springs
    // that offset back to 0.
    snapTo(value + prevDelta - top)
    animateTo(0f, spring(stiffness = 400f))
}

// Decode-and-default wallpaper load; never throws (null → no wallpaper).
private fun decodeWallpaper(context: Context, uri: String): ImageBitmap? = runCatching {
    context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
        ?.asImageBitmap()
}.getOrNull()

/**
 * The app's one screen: the back stack of [AppRoute] with the browser at its root. An incoming
 * URL opens in a tab and is cleared; the downloads flag pushes [AppRoute.Downloads] and is cleared.
 */
@Composable
fun BrowserScreen(
    settings: AppSettings,
    incomingUrl: String?,
    clearUrl: () -> Unit,
    openDownloads: Boolean,
    clearOpenDownloads: () -> Unit,
) {
    val context = LocalContext.current
    val state = remember { BrowserState(context) }
    val backStack = remember { mutableStateListOf<AppRoute>(AppRoute.Browser) }
    LaunchedEffect(incomingUrl) {
        if (incomingUrl != null) {
            backStack.retainAll { it == AppRoute.Browser }
            state.openOrReuse(incomingUrl)
            clearUrl()
        }
    }
    LaunchedEffect(openDownloads) {
        if (openDownloads) {
            if (backStack.lastOrNull() != AppRoute.Downloads) backStack.add(AppRoute.Downloads)
            clearOpenDownloads()
        }
    }
    val searchTemplate = settings.getSearchTemplate()
    SideEffect { state.tabs.forEach { it.searchTemplate = searchTemplate } }
    BackHandler(backStack.size > 1) { backStack.removeAt(backStack.lastIndex) }
    when (backStack.last()) {
        AppRoute.Browser -> BrowserPage(state)
        else -> Box(Modifier.fillMaxSize())
    }
}

/** The active tab: its address bar above its page. */
@Composable
private fun BrowserPage(state: BrowserState) {
    val tab = state.activeTab
    BackHandler(tab.canGoBack) { tab.goBack() }
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        AddressBar(tab)
        Box(Modifier.fillMaxWidth().height(2.dp)) {
            if (tab.loading) Box(Modifier.fillMaxWidth(tab.progress.coerceIn(0.05f, 1f)).height(2.dp).background(Color(0xFF3482FF)))
        }
        Box(Modifier.fillMaxSize()) {
            key(tab.id) {
                // A tab's WebView moves between hosts as tabs switch: detach it from the last one first.
                AndroidView(
                    factory = { tab.webView.also { (it.parent as? ViewGroup)?.removeView(it) } },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/** Shows the page's URL; a submitted entry loads it, or searches for it with the chosen engine. */
@Composable
private fun AddressBar(tab: BrowserTab) {
    val text = remember(tab, tab.url) { mutableStateOf(tab.url) }
    Row(Modifier.fillMaxWidth().padding(12.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        BasicTextField(
            value = text.value,
            onValueChange = { text.value = it },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { if (text.value.isNotBlank()) tab.load(text.value) }),
            modifier = Modifier.weight(1f).background(Color(0xFFF0F0F0)).padding(12.dp, 10.dp).testTag("address"),
        )
    }
}
