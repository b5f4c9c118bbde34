@file:JvmName("BrowserScreenKt")

package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.platform.LocalFocusManager
import android.app.Activity
import androidx.core.content.FileProvider
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import java.io.File
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ef
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.layerBackdrop
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Menu
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import kotlin.coroutines.resume
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import android.webkit.CookieManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.foundation.shape.RoundedCornerShape
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.theme.MiuixTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import dev.dsh.miuixbrowser.AppSettingsKt.HOME_FAVORITES
import dev.dsh.miuixbrowser.AppSettingsKt.HOME_PRIVACY
import dev.dsh.miuixbrowser.AppSettingsKt.HOME_RECENT
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.rememberCoroutineScope
import dev.dsh.miuixbrowser.AppSettingsKt.DESKTOP_UA
import top.yukonga.miuix.kmp.basic.Icon
import unnamed.NavEntry
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import android.view.View
import androidx.compose.ui.platform.LocalHapticFeedback
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.BrowserScreenLambda
import unnamed.MenuActionLambda
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.ColumnScope
import unnamed.ComposeStringCallback
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.draw.alpha
import top.yukonga.miuix.kmp.basic.Button
import top.yukonga.miuix.kmp.basic.ButtonDefaults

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
    val sheet = remember { mutableStateOf(Sheet.None) }
    LaunchedEffect(Unit) { WebViewProxy.applyFrom(settings) }
    LaunchedEffect(incomingUrl) {
        if (incomingUrl != null) {
            backStack.retainAll { it == AppRoute.Browser }
            sheet.value = Sheet.None
            state.openOrReuse(incomingUrl, detachOlder = true)
            clearUrl()
        }
    }
    LaunchedEffect(openDownloads) {
        if (openDownloads) {
            if (backStack.lastOrNull() != AppRoute.Downloads) backStack.add(AppRoute.Downloads)
            clearOpenDownloads()
        }
    }
    val userAgent = settings.userAgent
    LaunchedEffect(userAgent) { if (state.userAgent != userAgent) state.applyUserAgent(userAgent) }
    // Every tab gets the settings, the user scripts and records its visits (HistoryVisitSetup skips incognito tabs).
    val extensions = remember { ExtensionStore(context) }
    val history = remember { HistoryStore(context) }
    val favorites = remember { FavoritesStore(context) }
    val setUp = remember { HashSet<Int>() }
    val setUpTabs = {
        state.tabs.forEach { applyTabSettings(it, settings) }
        applyIncognitoSettings(state, settings)
        applySameSiteNewTab(state, settings)
        for (tab in state.tabs) if (setUp.add(tab.id)) historyVisitSetup(tab, extensions, history)
    }
    // After each composition, and for each tab that BrowserState adds, before its first page loads.
    SideEffect { state.onTabAdded = setUpTabs; setUpTabs() }
    // At start: ad-block subscriptions an old version kept among the scripts move to AdBlock, then
    // the recommended scripts not yet installed are fetched, then scripts and filter lists update when due.
    LaunchedEffect(Unit) {
        AdBlock.migrateLegacy(extensions.legacyAdSubs)
        extensions.commitLegacyMigration()
        extensions.bootstrapRecommended()
        extensions.autoUpdateIfDue()
        AdBlock.autoUpdateIfDue()
    }
    BackHandler(backStack.size > 1) { backStack.removeAt(backStack.lastIndex) }
    val open: (AppRoute) -> Unit = { route -> sheet.value = Sheet.None; backStack.add(route) }
    val back: () -> Unit = { if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) }
    // Scripts installed or edited later reach the open tabs too.
    val scripts = extensions.items.toList()
    LaunchedEffect(scripts) { state.tabs.forEach { it.setUserScripts(scripts) } }
    val start = remember { StartData(favorites, history, extensions, backStack) }
    routeEntry(backStack.last(), state, settings, sheet, open, back, start).Content(null)
    // At start, a newer release on the chosen channel that the user has not ignored is offered.
    val pendingUpdate = remember { mutableStateOf<UpdRel?>(null) }
    LaunchedEffect(Unit) { pendingUpdate.value = withContext(Dispatchers.IO) { findPendingUpdate(settings) } }
    pendingUpdate.value?.let { release ->
        PendingUpdateSheet(
            release,
            onDismiss = { pendingUpdate.value = null },
            onIgnore = { settings.updateIgnoredUpdate(it.version); pendingUpdate.value = null },
            onUpdate = {
                pendingUpdate.value = null
                val apk = it.apkUrl
                if (apk.isNullOrBlank()) state.openOrReuse(it.pageUrl) else downloadApk(context, apk, it)
            },
        )
    }
}

/** The update sheet of UpdateCheckerKt for a pending release. */
@Composable
private fun PendingUpdateSheet(release: UpdRel, onDismiss: () -> Unit, onIgnore: (UpdRel) -> Unit, onUpdate: (UpdRel) -> Unit) {
    UpdateCheckerKt.UpdateSheet(true, release, ef(), onDismiss, onIgnore, onUpdate, currentComposer, 0)
}

/**
 * Each route is shown through its own entry class, which carries the route's metadata to the host.
 */
private fun routeEntry(
    route: AppRoute,
    state: BrowserState,
    settings: AppSettings,
    sheet: MutableState<Sheet>,
    open: (AppRoute) -> Unit,
    back: () -> Unit,
    start: StartData,
): NavEntry<*> {
    val md = emptyMap<String, Any>()
    return when (route) {
        AppRoute.Browser -> BrowserRouteEntry(md, null, null, null) { _, _ -> BrowserPage(state, settings, sheet, open, start) }
        AppRoute.Settings -> SettingsRouteEntry(md, null, null, null) { _, _ -> SettingsScreen(settings, back, open) }
        AppRoute.About -> AboutRouteEntry(md, null, null, null) { _, _ -> AboutScreen(back, { state.openOrReuse(it); back() }, settings.liquidGlass, settings.updateChannel, settings::updateUpdateChannel) }
        AppRoute.Downloads -> DownloadsRouteEntry(md, null, null, null) { _, _ -> DownloadsScreen(settings, back, settings.liquidGlass) }
        AppRoute.Extensions -> ExtensionsRouteEntry(md, null, null, null) { _, _ -> ExtensionsScreen(start.extensions, settings, back, settings.liquidGlass) }
        AppRoute.AdBlockPage -> AdBlockRouteEntry(md, null, null, null) { _, _ -> AdBlockScreen(back, settings.liquidGlass) }
        AppRoute.FingerprintPage -> FingerprintRouteEntry(md, null, null, null) { _, _ -> FingerprintScreen(back, settings.liquidGlass) }
        is AppRoute.Library -> LibraryRouteEntry(md, null, null, null) { key, _ ->
            val library: @Composable (AppRoute.Library) -> Unit = asFunction(
                unnamed.MultiScreenInvoker(0.toByte()).also {
                    it.syntheticOwnerA = start.favorites
                    it.syntheticOwnerB = start.history
                    it.syntheticOwnerC = state
                    it.syntheticOwnerD = state.activeTab
                    it.syntheticOwnerE = settings
                    it.syntheticOwnerF = start.backStack
                },
            )
            library(key as AppRoute.Library)
        }
    }(route)
}

/**
 * The Library page for [route] (its bookmarks or history tab): an opened entry loads in [tab] and
 * the page leaves [backStack].
 */
@Composable
fun openLibraryScreen(
    favorites: FavoritesStore,
    history: HistoryStore,
    state: BrowserState,
    tab: BrowserTab,
    settings: AppSettings,
    backStack: SnapshotStateList<AppRoute>,
    route: AppRoute.Library,
): Any {
    val back: () -> Unit = { if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) }
    HistoryScreen(favorites, history, back, { url -> tab.load(url); back() }, route.tab, settings.liquidGlass)
    return Unit
}

/** A favorite editor's save: hands the edited name and address to [onSave], as the Library's editor does. */
fun favoriteEditorSave(onSave: (String, String) -> Unit, name: MutableState<String>, url: MutableState<String>): Any =
    submitFavorite(onSave, name, url)

/**
 * The shown page as a new favorite, in the Library's editor: 保存 goes through BrowserOrHistoryInvoker kind 0 to
 * the Library's rule (submitFavorite: an empty address is refused); 取消 closes. Both show this page's labels.
 */
@Composable
private fun AddFavoriteDialog(tab: BrowserTab, favorites: FavoritesStore, editing: MutableState<Int?>) {
    FavoriteEditor(favorites, editing, null, false, tab) { save ->
        Button({ editing.value = null }, Modifier.weight(1f), content = labelSlot(singletons.`getLambda$1785347210$app`()))
        Button(save, Modifier.weight(1f), colors = ButtonDefaults.buttonColorsPrimary(), content = labelSlot(singletons.`getLambda$854090291$app`()))
    }
}

/** Copies the settings each tab reads onto it. */
private fun applyTabSettings(tab: BrowserTab, settings: AppSettings) {
    tab.searchTemplate = settings.getSearchTemplate()
    tab.blockTrackers = settings.blockTrackingScripts
    tab.dntEnabled = settings.sendDnt
    tab.scriptsEnabled = settings.scriptsEnabled
    tab.locationMode = settings.locationPermission
    tab.cameraMode = settings.cameraPermission
    tab.micMode = settings.micPermission
    tab.redirectMode = settings.redirectPermission
    tab.addressDisplay = settings.addressDisplay
    tab.webrtcDisabled = settings.webrtcDisabled
    // Media autoplay: only 允许 lets a page play without a tap; the WebView cannot ask.
    tab.webView.settings.mediaPlaybackRequiresUserGesture = settings.mediaAutoplay != 1
    CookieManager.getInstance().setAcceptThirdPartyCookies(tab.webView, settings.thirdPartyCookie == 0)
}

internal fun currentSheet(sheet: MutableState<Sheet>): Sheet = sheet.value

internal fun setTabsOpenScrolled(tabsOpenScrolled: MutableState<Boolean>, scrolled: Boolean) { tabsOpenScrolled.value = scrolled }

internal fun isTabsOpenScrolled(tabsOpenScrolled: MutableState<Boolean>): Boolean = tabsOpenScrolled.value

internal fun tabsPageOf(tabsPage: MutableIntState): Int = tabsPage.intValue

/** The active tab: its address bar above its page, the bar of tab actions below, and the tab overview. */
@Composable
private fun BrowserPage(state: BrowserState, settings: AppSettings, sheet: MutableState<Sheet>, open: (AppRoute) -> Unit, start: StartData) {
    val tab = state.activeTab
    val findOpen = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The active tab reports its downloads, blob files, file choosers and custom views into these.
    val haptic = LocalHapticFeedback.current
    val pendingScript = remember { mutableStateOf<String?>(null) }
    val pendingDownload = remember { mutableStateOf<DownloadRequest?>(null) }
    val fileChooserChoice = remember { mutableStateOf<FileChooserChoice?>(null) }
    val customView = remember { mutableStateOf<View?>(null) }
    val webPermPrompt = remember { mutableStateOf<WebPermPrompt?>(null) }
    val scriptSheetShow = remember { mutableStateOf(false) }
    val runningScripts = remember { mutableStateOf<List<String>>(emptyList()) }
    val scriptMenuItems = remember { mutableStateOf<List<ScriptMenuItem>>(emptyList()) }
    val scriptRunCount = remember { mutableIntStateOf(0) }
    // The shown page's favorite editor: -1 while it is open, null while closed.
    val addingFavorite = remember { mutableStateOf<Int?>(null) }
    // The bottom bar's states: its drags set them, the long-press set-up of each shown tab resets them.
    val barHidden = remember { mutableStateOf(false) }
    val barMinimized = remember { mutableStateOf(false) }
    // The page records what it draws, so the bars can draw their glass from it while blur is on.
    val backdrop = rememberLayerBackdrop()
    val glassActive = rememberGlassActive(settings.blurEnabled)
    LaunchedEffect(scriptSheetShow.value, tab, tab.loading) {
        refreshScriptSheetLoop(settings, tab, scriptSheetShow, runningScripts, scriptMenuItems, state)
    }
    LaunchedEffect(sheet.value, tab) { queryScriptRunCount(state, sheet, scriptRunCount) }
    LaunchedEffect(tab) {
        browserTabCallbacksSetup(tab, settings, haptic, pendingScript, pendingDownload, context, fileChooserChoice, customView, scope)
    }
    // Leaving the tab (or the screen) detaches the callbacks and answers what is still pending.
    DisposableEffect(tab) { BrowserScreenDisposeEffect(tab, fileChooserChoice, customView, webPermPrompt) }
    BackHandler(tab.canGoBack) { tab.goBack() }
    BackHandler(sheet.value != Sheet.None) { sheet.value = Sheet.None }
    Column(Modifier.fillMaxSize().background(MiuixTheme.colorScheme.background).statusBarsPadding().navigationBarsPadding()) {
        AddressBar(tab, backdrop, glassActive)
        Box(Modifier.fillMaxWidth().height(2.dp)) {
            if (tab.loading) Box(Modifier.fillMaxWidth(tab.progress.coerceIn(0.05f, 1f)).height(2.dp).background(Color(0xFF3482FF)))
        }
        Box(Modifier.fillMaxWidth().weight(1f).layerBackdrop(backdrop)) {
            key(tab.id) {
                // A tab's WebView moves between hosts as tabs switch: detach it from the last one first.
                AndroidView(
                    factory = { tab.webView.also { (it.parent as? ViewGroup)?.removeView(it) } },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            if (tab.isBlank()) StartPage(tab, settings, start)
            // A main frame that failed to load shows the error TabWebViewClient recorded.
            tab.errorText?.let { Text(it, Modifier.align(Alignment.Center).background(MiuixTheme.colorScheme.background).padding(16.dp).testTag("page-error")) }
        }
        if (findOpen.value) FindBar(tab, findOpen)
        BottomBar(state, sheet, barHidden, barMinimized, backdrop, glassActive)
    }
    PageRequests(state, tab, sheet, webPermPrompt, barHidden, barMinimized)
    // The sheet host joins the screen the first time a sheet opens and stays, so the overview keeps its page and list.
    val sheetHostActive = remember { mutableStateOf(false) }
    LaunchedEffect(sheet.value) { sheetHostActivation(sheet.value, sheetHostActive) }
    if (sheetHostActive.value) TabsOverlay(state, settings, sheet)
    if (sheet.value == Sheet.Menu) MenuOverlay(sheet, scriptRunCount.intValue) { action ->
        sheet.value = Sheet.None
        when (action) {
            MenuAction.Tabs -> sheet.value = Sheet.Tabs
            MenuAction.Incognito -> state.toggleIncognito()
            MenuAction.Bookmarks -> open(AppRoute.Library(0))
            MenuAction.AddFavorite -> if (!tab.isBlank()) addingFavorite.value = -1
            MenuAction.History -> open(AppRoute.Library(1))
            MenuAction.Downloads -> open(AppRoute.Downloads)
            MenuAction.FindInPage -> findOpen.value = true
            MenuAction.DesktopMode -> {
                tab.customUserAgent = if (tab.customUserAgent == DESKTOP_UA) state.userAgent else DESKTOP_UA
                tab.applyUserAgent()
                if (!tab.isBlank()) tab.webView.reload()
            }
            MenuAction.AddToDesktop -> if (!tab.isBlank()) ShortcutHelper.addToDesktop(context, scope, tab)
            MenuAction.ScriptMenu -> scriptSheetShow.value = true
            MenuAction.Extensions -> open(AppRoute.Extensions)
            MenuAction.AdBlock -> open(AppRoute.AdBlockPage)
            MenuAction.Fingerprint -> open(AppRoute.FingerprintPage)
            MenuAction.About -> open(AppRoute.About)
            MenuAction.Settings -> open(AppRoute.Settings)
        }
    }
    DownloadConfirmDialog(pendingDownload, scope, context)
    AddFavoriteDialog(tab, start.favorites, addingFavorite)
    FileChooserDialog(tab, fileChooserChoice)
    UserScriptLinkDialog(pendingScript, start.extensions, start.backStack)
    ScriptMenuSheet(
        show = scriptSheetShow.value,
        searchState = rememberLayerBackdrop(),
        runningScripts = runningScripts.value.mapNotNull { id -> start.extensions.items.firstOrNull { it.id == id } }.map { script ->
            RunningScript(script.id, script.name, script.icon, iconFallbackHost = UserscriptEngine.fallbackIconHost(UserscriptEngine.parse(script.code)))
        },
        commands = scriptMenuItems.value,
        enabled = settings.scriptsEnabled,
        onToggle = { on -> settings.updateScriptsEnabled(on); applyScriptsEnabled(state, settings) },
        onCommand = asFunction(unnamed.BrowserCallback(tab, scriptSheetShow)),
        onDismiss = { scriptSheetShow.value = false },
    )
    customView.value?.let { view ->
        // Fullscreen video: the page's view over everything; back leaves it through the tab's client.
        BackHandler { tab.webView.webChromeClient?.onHideCustomView() }
        AndroidView(
            factory = { view.also { (it.parent as? ViewGroup)?.removeView(it) } },
            modifier = Modifier.fillMaxSize().background(Color.Black),
        )
    }
}

/**
 * A page's file input: pick a file (the page's own accept types), take a photo or record a video
 * (into the cache, shared through the FileProvider). The sheet closes as a choice starts; the chosen
 * files, or none, go back to the page through the callback its tab keeps.
 */
@Composable
private fun FileChooserDialog(tab: BrowserTab, choice: MutableState<FileChooserChoice?>) {
    val context = LocalContext.current
    val pending = choice.value
    val captureUri = remember { mutableStateOf<Uri?>(null) }
    val answer = { uris: Array<Uri>? ->
        val callback = tab.pendingFileCallback
        tab.pendingFileCallback = null
        callback?.onReceiveValue(uris)
    }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val uris = if (result.resultCode != Activity.RESULT_OK || data == null) null
        else data.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } } ?: data.data?.let { arrayOf(it) }
        answer(uris)
    }
    val capture = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        answer(captureUri.value?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { arrayOf(it) })
    }
    if (pending == null) return
    val dismiss = {
        choice.value = null
        if (tab.pendingFileCallback === pending.callback) tab.pendingFileCallback = null
        cancelFileChooser(pending.params, pending.callback)
    }
    val choices = FileChooserInvoker().also {
        it.chooser = pending; it.context = context; it.pickerState = capture; it.launchState = pick
        it.onPicked = captureUri; it.onDismissed = choice
    }
    Column(Modifier.fillMaxSize().background(Color(0x66000000)).clickable(onClick = dismiss), verticalArrangement = Arrangement.Bottom) {
        Column(Modifier.fillMaxWidth().background(MiuixTheme.colorScheme.surfaceContainer).navigationBarsPadding().padding(8.dp)) {
            choices.invoke(currentComposer, 0)
            Row(Modifier.fillMaxWidth().clickable(onClick = dismiss).padding(16.dp), content = labelSlot(singletons.`getLambda$_1527046479$app`()))
        }
    }
}

/** The sheet's three choices: pick a file with [launchState]; photo or video with [pickerState] into [onPicked]. */
@Composable
internal fun fileChooserDialogContent(
    chooser: FileChooserChoice,
    context: Context,
    pickerState: ActivityResultLauncher<Intent>,
    launchState: ActivityResultLauncher<Intent>,
    onPicked: MutableState<Uri?>,
    onDismissed: MutableState<FileChooserChoice?>,
): Any {
    val pick = BrowserTaskInvoker(0).also { it.request = chooser; it.context = context; it.state = launchState; it.scope = onDismissed }
    val photo = FileChooserLaunchInvoker(0).also { it.chooser = chooser; it.context = context; it.pickerState = pickerState; it.onPicked = onPicked; it.onDismissed = onDismissed }
    val video = FileChooserLaunchInvoker(1).also { it.chooser = chooser; it.context = context; it.pickerState = pickerState; it.onPicked = onPicked; it.onDismissed = onDismissed }
    Row(Modifier.fillMaxWidth().clickable(onClick = asFunction(pick)).padding(16.dp), content = labelSlot(singletons.`getLambda$_94677119$app`()))
    Row(Modifier.fillMaxWidth().clickable(onClick = asFunction(photo)).padding(16.dp), content = labelSlot(singletons.`getLambda$627719481$app`()))
    Row(Modifier.fillMaxWidth().clickable(onClick = asFunction(video)).padding(16.dp), content = labelSlot(singletons.`getLambda$_1836518814$app`()))
    return Unit
}

/** 从文件选择: the page's own picker intent (its accept types and mode). */
@Suppress("UNUSED_PARAMETER")
internal fun applyFileChooserChoice(chooser: FileChooserChoice, context: Context, launcher: ActivityResultLauncher<Intent>, choice: MutableState<FileChooserChoice?>): Any {
    choice.value = null
    launcher.launch(chooser.params.createIntent())
    return Unit
}

/** 拍照: the camera writes into a cache file shared through the FileProvider. */
@Suppress("UNUSED_PARAMETER")
internal fun fileChooserResult(chooser: FileChooserChoice, context: Context, launcher: ActivityResultLauncher<Intent>, captureUri: MutableState<Uri?>, choice: MutableState<FileChooserChoice?>): Any =
    captureInto(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", context, launcher, captureUri, choice)

/** 录像: the camera records into a cache file shared through the FileProvider. */
@Suppress("UNUSED_PARAMETER")
internal fun showFileChooser(chooser: FileChooserChoice, context: Context, launcher: ActivityResultLauncher<Intent>, captureUri: MutableState<Uri?>, choice: MutableState<FileChooserChoice?>): Any =
    captureInto(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", context, launcher, captureUri, choice)

private fun captureInto(action: String, suffix: String, context: Context, launcher: ActivityResultLauncher<Intent>, captureUri: MutableState<Uri?>, choice: MutableState<FileChooserChoice?>) {
    val file = File(context.cacheDir, "capture-${System.currentTimeMillis()}$suffix")
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    captureUri.value = uri
    choice.value = null
    launcher.launch(
        Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
    )
}

/** Asks before a page's download is saved: 下载 starts it (BrowserTaskInvoker), 取消 drops it. */
@Composable
private fun DownloadConfirmDialog(pendingDownload: MutableState<DownloadRequest?>, scope: CoroutineScope, context: Context) {
    val req = pendingDownload.value
    val confirm = BrowserTaskInvoker(1).also { it.request = req; it.state = scope; it.scope = pendingDownload; it.context = context }
    AppDialog(
        visible = req != null,
        onDismiss = { pendingDownload.value = null },
        backdrop = null,
        glassActive = false,
        title = "下载文件",
        message = req?.fileName,
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button({ pendingDownload.value = null }, Modifier.weight(1f), content = labelSlot(singletons.`getLambda$1998737240$app`()))
            Button({ if (req != null) confirm.invoke() }, Modifier.weight(1f),
                colors = ButtonDefaults.buttonColorsPrimary(), content = labelSlot(singletons.`getLambda$_1906197734$app`()))
        }
    }
}

/** A confirmed download: the dialog closes and the request is saved (a URL goes to the Downloader). */
internal fun startDownloadRequest(req: DownloadRequest, scope: CoroutineScope, pendingDownload: MutableState<DownloadRequest?>, context: Context): Any {
    pendingDownload.value = null
    scope.launch { saveAndNotify(req, context) }
    return Unit
}

/**
 * The overflow menu: a grid of the actions in MenuOrderStore's order. In edit mode a tap hides an
 * action and the hidden ones are listed below, where a tap brings one back; Settings can't be hidden.
 * In edit mode a cell is also dragged to another place in its grid.
 */
@Composable
private fun MenuOverlay(sheet: MutableState<Sheet>, scriptRunCount: Int, onAction: (MenuAction) -> Unit) {
    val context = LocalContext.current
    val store = remember { MenuOrderStore(context) }
    val editing = remember { mutableStateOf(false) }
    val drag = remember { MenuDrag(mutableStateOf(null), mutableStateOf(Offset.Zero), mutableStateOf(0f)) }
    val storeState = rememberUpdatedState(store)
    Column(Modifier.fillMaxSize().background(MiuixTheme.colorScheme.surface).statusBarsPadding().navigationBarsPadding()) {
        Box(Modifier.weight(1f).fillMaxWidth().clickable { sheet.value = Sheet.None })
        BoxWithConstraints(Modifier.fillMaxWidth().padding(8.dp)) {
            // The editor switch also takes the grid's cell pitch, which a dropped cell's new place is counted in.
            val editSwitch = BrowserScreenLambda().also {
                it.width = constraints.maxWidth.toFloat(); it.columns = MENU_COLUMNS; it.spacing = 0f
                it.firstState = editing; it.secondState = drag.pitch
            }
            Column {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    BarText(if (editing.value) "完成" else "编辑", true, "menu-edit") { editSwitch.invoke(!editing.value) }
                    BarText("关闭", true, "menu-close") { sheet.value = Sheet.None }
                }
                MenuGrid(store.order, false, scriptRunCount, editing, drag, storeState) { action ->
                    if (editing.value) store.place(action, true, store.hidden.size) else onAction(action)
                }
                if (editing.value && store.hidden.isNotEmpty()) {
                    Text("已隐藏", Modifier.padding(8.dp))
                    MenuGrid(store.hidden, true, scriptRunCount, editing, drag, storeState) { action -> store.place(action, false, store.order.size) }
                }
            }
        }
    }
}

private const val MENU_COLUMNS = 4

/** The editor's drag: the cell that is dragged, how far, and the grid's cell pitch in pixels. */
private class MenuDrag(val dragged: MutableState<MenuAction?>, val offset: MutableState<Offset>, val pitch: MutableState<Float>)

@Composable
private fun MenuGrid(
    actions: List<MenuAction>,
    hidden: Boolean,
    scriptRunCount: Int,
    editing: MutableState<Boolean>,
    drag: MenuDrag,
    store: State<MenuOrderStore>,
    onClick: (MenuAction) -> Unit,
) {
    val rows = (actions.size + MENU_COLUMNS - 1) / MENU_COLUMNS
    Column(Modifier.fillMaxWidth()) {
        for (row in actions.chunked(MENU_COLUMNS)) {
            // The row of a dragged cell is drawn over the others, so the cell stays on top as it moves.
            Row(Modifier.fillMaxWidth().zIndex(if (drag.dragged.value in row) 1f else 0f)) {
                for (action in row) key(action) {
                    // What a drop of this cell does: its new place in its own grid (menuGridCells).
                    val drop = MenuActionLambda().also {
                        it.action = action; it.selected = hidden; it.columns = MENU_COLUMNS; it.rows = rows; it.menuIcon = action.icon
                        it.firstState = drag.dragged; it.secondState = drag.offset; it.state = store; it.thirdState = drag.pitch; it.fourthState = editing
                    }
                    MenuCell(action, drop, editing.value, drag, scriptRunCount, Modifier.weight(1f), onClick)
                }
                repeat(MENU_COLUMNS - row.size) { Box(Modifier.weight(1f)) }
            }
        }
    }
}

@Composable
private fun MenuCell(action: MenuAction, drop: MenuActionLambda, editing: Boolean, drag: MenuDrag, scriptRunCount: Int, modifier: Modifier, onClick: (MenuAction) -> Unit) {
    val item = rememberUpdatedState(drop)
    val follow = remember(item) { pointerBlock(MenuCellContentInvoker(0).also { it.target = item }) }
    Column(
        modifier.aspectRatio(1f)
            .zIndex(if (drag.dragged.value == action) 1f else 0f)
            .graphicsLayer {
                if (drag.dragged.value == action) {
                    translationX = drag.offset.value.x
                    translationY = drag.offset.value.y
                }
            }
            .then(if (editing) Modifier.pointerInput(action, follow) else Modifier)
            .clickable { onClick(action) }.padding(8.dp).testTag("menu-" + action.id),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Icon(action.icon, action.label, Modifier.size(24.dp))
        // The scripts cell carries the number of scripts running on the page.
        Text(if (action == MenuAction.ScriptMenu && scriptRunCount > 0) "${action.label} $scriptRunCount" else action.label, maxLines = 1)
    }
}

/** The editor switch: on or off, with the cell pitch of a grid of width px, columns cells a row and spacing px between them. */
internal fun menuGrid(width: Float, columns: Int, spacing: Float, editing: MutableState<Boolean>, pitch: MutableState<Float>, on: Boolean?): Any {
    pitch.value = (width + spacing) / columns
    editing.value = on == true
    return Unit
}

/** A cell's drag in the editor: it follows the finger; the end drops it, a cancel puts it back. */
@Suppress("UNCHECKED_CAST")
internal suspend fun menuCellDrag(item: State<MenuActionLambda>, scope: PointerInputScope) {
    val end = MenuCellInvoker(0).also { it.item = item } as () -> Unit
    val cancel = MenuCellInvoker(1).also { it.item = item } as () -> Unit
    scope.detectDragGestures(
        onDragStart = {
            val cell = item.value
            cell.secondState.value = Offset.Zero
            cell.firstState.value = cell.action
        },
        onDragEnd = end,
        onDragCancel = cancel,
    ) { change, amount ->
        change.consume()
        val offset = item.value.secondState as MutableState<Offset>
        offset.value += amount
    }
}

internal fun menuCellDrop(item: State<MenuActionLambda>): Any? = item.value.invoke()

internal fun menuCellCancel(item: State<MenuActionLambda>): Any {
    item.value.firstState.value = null
    item.value.secondState.value = Offset.Zero
    return Unit
}

/**
 * A dragged cell dropped: it moves by the whole cells (pitch px each) it was dragged across,
 * within its own grid (columns by rows), and MenuOrderStore keeps the new place.
 */
@Suppress("UNUSED_PARAMETER")
internal fun menuGridCells(
    action: MenuAction,
    hidden: Boolean,
    columns: Int,
    rows: Int,
    icon: ImageVector?,
    dragged: MutableState<MenuAction?>,
    dragOffset: MutableState<Offset>,
    store: State<MenuOrderStore>,
    pitch: MutableState<Float>,
    editing: MutableState<Boolean>,
): Any {
    val offset = dragOffset.value
    dragged.value = null
    dragOffset.value = Offset.Zero
    val cell = pitch.value
    if (!editing.value || cell <= 0f) return Unit
    val list = if (hidden) store.value.hidden else store.value.order
    val from = list.indexOf(action)
    if (from < 0) return Unit
    val column = (from % columns + (offset.x / cell).roundToInt()).coerceIn(0, columns - 1)
    val row = (from / columns + (offset.y / cell).roundToInt()).coerceIn(0, rows - 1)
    store.value.place(action, hidden, row * columns + column)
    return Unit
}

/**
 * Back, forward, the tab count that opens the overview, and home. A sideways drag on the bar minimizes
 * it to a small pill, which a sideways swipe or a quick upward drag brings back; a drag down hides it
 * to a thin strip, and a drag up on the strip shows it again.
 */
@Composable
private fun BottomBar(
    state: BrowserState, sheet: MutableState<Sheet>, barHidden: MutableState<Boolean>, barMinimized: MutableState<Boolean>,
    backdrop: Backdrop, glassActive: Boolean,
) {
    val tab = state.activeTab
    val haptic = rememberHaptic()
    val dragDistance = remember { mutableFloatStateOf(0f) }
    val hDragDistance = remember { mutableFloatStateOf(0f) }
    val barDrag = remember(haptic) { DragDistanceDetector(dragDistance, hDragDistance, haptic, barMinimized, barHidden) }
    val restoreDrag = remember(haptic) { HorizontalDragDetector(hDragDistance, haptic, barMinimized) }
    if (barMinimized.value && !barHidden.value) {
        Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            Box(Modifier.size(96.dp, 24.dp).background(Color(0xFFDDDDDD), RoundedCornerShape(12.dp)).pointerInput(Unit, restoreDrag).testTag("bar-pill"))
        }
        return
    }
    // The bar's surface has its top corners rounded; while blur is on, it draws the kit's blur and texture.
    val shape = remember { TopBandShape(56f, 16f, null) }
    val surface = if (glassActive) Modifier.textureBlurBar(backdrop, shape, MiuixTheme.colorScheme.background.copy(alpha = 0.9f)) else Modifier.background(MiuixTheme.colorScheme.background, shape)
    // Hidden, the same row stays as the strip, so one drag that hides the bar can also bring it back.
    Row(Modifier.fillMaxWidth().height(if (barHidden.value) 8.dp else 56.dp).then(surface).pointerInput(Unit, barDrag).testTag("bottom-bar"), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        if (barHidden.value) return@Row
        BarButton(Icons.AutoMirrored.Rounded.ArrowBack, "后退", tab.canGoBack, { tab.goBack() }, Modifier.testTag("后退"))
        BarButton(Icons.AutoMirrored.Rounded.ArrowForward, "前进", tab.canGoForward, { tab.webView.goForward() }, Modifier.testTag("前进"))
        BarButton(AppIcons.Tabs, "${state.tabs.count { it.incognito == tab.incognito }}", true, { sheet.value = Sheet.Tabs }, Modifier.testTag("tabs"))
        BarButton(Icons.Rounded.Home, "主页", !tab.isBlank(), { tab.goHome() }, Modifier.testTag("主页"))
        BarButton(Icons.Rounded.Menu, "菜单", true, { sheet.value = Sheet.Menu }, Modifier.testTag("menu"))
    }
}

@Composable
private fun BarText(label: String, enabled: Boolean, tag: String = label, onClick: () -> Unit) {
    Box(Modifier.clickable(enabled = enabled, onClick = onClick).padding(12.dp, 8.dp).testTag(tag)) {
        Text(label, color = if (enabled) MiuixTheme.colorScheme.onSurface else MiuixTheme.colorScheme.disabledOnSurface)
    }
}

/**
 * The tab overview: page 0 lists normal tabs, page 1 incognito ones (one column, or two with the
 * grid style); a tap switches to a tab, a new tab opens on the shown page.
 */
@Composable
private fun TabsOverlay(state: BrowserState, settings: AppSettings, sheet: MutableState<Sheet>) {
    val tabsPage = remember { mutableIntStateOf(if (state.activeIncognito) 1 else 0) }
    val tabsOpenScrolled = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    LaunchedEffect(sheet.value, tabsPage.intValue) {
        scrollTabsToActive(state, settings, sheet, tabsOpenScrolled, tabsPage, listState)
    }
    if (currentSheet(sheet) != Sheet.Tabs) return
    val incognito = tabsPageOf(tabsPage) == 1
    val confirmCloseAll = remember { mutableStateOf(false) }
    val rows = state.tabs.withIndex().filter { it.value.incognito == incognito }.chunked(if (settings.tabsStyle == 1) 2 else 1)
    Column(Modifier.fillMaxSize().background(MiuixTheme.colorScheme.surface).statusBarsPadding().navigationBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            BarText("标签页", true, "page-normal") { tabsPage.intValue = 0 }
            BarText("无痕", true, "page-incognito") { tabsPage.intValue = 1 }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState) {
            // Each row is keyed by its first tab, so a row keeps its state while tabs around it close.
            val firsts: List<TabState> = rows.map { it.first() }
            items(rows.size, key = BrowserItemKeys({ it.value.id }, firsts), contentType = BrowserItemContentTypes({ it.value.incognito }, firsts)) { r ->
                Row(Modifier.fillMaxWidth()) {
                    for (indexed in rows[r]) TabCard(state, indexed, sheet, settings.tabsStyle == 1, Modifier.weight(1f))
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            BarSlot(true, "new-tab", { state.newTab(incognito = incognito); sheet.value = Sheet.None }, iconSlot(singletons.`getLambda$_2035658032$app`()))
            BarSlot(rows.isNotEmpty(), "close-all", { confirmCloseAll.value = true }, iconSlot(singletons.`getLambda$144202292$app`()))
            BarText("完成", true) { sheet.value = Sheet.None }
        }
    }
    // 全部删除 asks first; it closes the tabs of the shown page only.
    AppDialog(visible = confirmCloseAll.value, onDismiss = { confirmCloseAll.value = false }, backdrop = null, glassActive = false) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button({ confirmCloseAll.value = false }, Modifier.weight(1f), content = labelSlot(singletons.`getLambda$_1629137459$app`()))
            Button({ confirmCloseAll.value = false; state.closeAllOf(incognito) }, Modifier.weight(1f).testTag("close-all-confirm"),
                colors = ButtonDefaults.buttonColorsPrimary(), content = labelSlot(singletons.`getLambda$_1230025967$app`()))
        }
    }
}

/** The screen's constant labels and icons, composed once in ComposableSingletons$BrowserScreenKt. */
private val singletons get() = `ComposableSingletons$BrowserScreenKt`.INSTANCE

private fun iconSlot(body: Function2<*, *, *>): @Composable () -> Unit = asFunction(body)

private fun labelSlot(body: Function3<*, *, *, *>): @Composable RowScope.() -> Unit = asFunction(body)


/** A bar button showing an icon of the singletons; a disabled one is dimmed and takes no taps. */
@Composable
private fun BarSlot(enabled: Boolean, tag: String, onClick: () -> Unit, content: @Composable () -> Unit) =
    BarLabel(enabled, tag, onClick) { content() }

/** The same for a label that is laid out in a row. */
@Composable
private fun BarLabel(enabled: Boolean, tag: String, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Row(Modifier.clickable(enabled = enabled, onClick = onClick).alpha(if (enabled) 1f else 0.35f).padding(12.dp, 8.dp).testTag(tag), content = content)
}

@Composable
private fun TabCard(state: BrowserState, indexed: IndexedValue<BrowserTab>, sheet: MutableState<Sheet>, grid: Boolean, modifier: Modifier) {
    val (index, tab) = indexed
    val haptic = LocalHapticFeedback.current
    // A grid card answers a tap with a tick of haptic feedback.
    val select = remember(state, index, grid) { if (grid) sheetItemSelect(haptic, state, indexed, sheet) else SelectTabAction(state, index, sheet) }
    val active = index == state.activeIndex
    Row(
        modifier.padding(6.dp).background(if (active) MiuixTheme.colorScheme.tertiaryContainer else MiuixTheme.colorScheme.background).clickable(onClick = select).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A grid card shows the page's thumbnail, taken when the page finished (TabWebViewClient).
        if (grid) tab.thumbnail?.let { Image(it.asImageBitmap(), null, Modifier.size(48.dp).padding(end = 8.dp)) }
        Text(tab.title.ifBlank { tab.url.ifBlank { "新建标签页" } }, Modifier.weight(1f), maxLines = 1)
        // A grid card closes through its small close icon.
        if (grid) BarSlot(state.tabs.size > 1, "close-$index", remember(state, indexed) { CloseTabAction(state, indexed) }, iconSlot(singletons.`getLambda$_1164258716$app`()))
        else Box(Modifier.semantics(mergeDescendants = true) {}.testTag("close-$index")) { CloseTabButton(state, index) }
    }
}

/** Find in page through the WebView: matches are highlighted as typed, 上一个 / 下一个 step through them. */
@Composable
private fun FindBar(tab: BrowserTab, open: MutableState<Boolean>) {
    val query = remember { mutableStateOf("") }
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        BasicTextField(
            value = query.value,
            onValueChange = { query.value = it; tab.webView.findAllAsync(it) },
            singleLine = true,
            modifier = Modifier.weight(1f).background(MiuixTheme.colorScheme.secondaryContainer).padding(8.dp).testTag("find"),
            textStyle = TextStyle(color = MiuixTheme.colorScheme.onSurface),
            cursorBrush = SolidColor(MiuixTheme.colorScheme.onSurface),
        )
        BarLabel(query.value.isNotEmpty(), "find-previous", { tab.webView.findNext(false) }, labelSlot(singletons.`getLambda$_1985814319$app`()))
        BarLabel(query.value.isNotEmpty(), "find-next", { tab.webView.findNext(true) }, labelSlot(singletons.`getLambda$_158876920$app`()))
        BarLabel(true, "find-close", { tab.webView.clearMatches(); open.value = false }, labelSlot(singletons.`getLambda$_1615289975$app`()))
    }
}

/** Shows the page's URL; a submitted entry loads it, or searches for it with the chosen engine. */
@Composable
private fun AddressBar(tab: BrowserTab, backdrop: Backdrop, glassActive: Boolean) {
    val text = remember(tab, tab.url) { mutableStateOf(tab.url) }
    val source = remember { MutableInteractionSource() }
    val focused = source.collectIsFocusedAsState()
    val focus = LocalFocusManager.current
    // Unless being edited, the bar shows the page as 地址栏显示 says: 0 the URL, 1 its host, 2 its title (else its host).
    val host = hostOf(tab.url).ifEmpty { text.value }
    val shown = when {
        focused.value || tab.url.isEmpty() -> text.value
        tab.addressDisplay == 1 -> host
        tab.addressDisplay == 2 -> tab.title.ifBlank { host }
        else -> text.value
    }
    // The kit's top-bar blur behind the bar and a glass panel behind the field, both plain while blur is off.
    Row(Modifier.fillMaxWidth().progressiveTopBar(backdrop, MiuixTheme.colorScheme.background, glassActive).padding(12.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        BasicTextField(
            value = shown,
            onValueChange = { text.value = it },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { if (text.value.isNotBlank()) tab.load(text.value); focus.clearFocus() }),
            interactionSource = source,
            modifier = Modifier.weight(1f).glassSurfacePanel(if (glassActive) backdrop else null, 12f).padding(12.dp, 10.dp).testTag("address"),
            textStyle = TextStyle(color = MiuixTheme.colorScheme.onSurface),
            cursorBrush = SolidColor(MiuixTheme.colorScheme.onSurface),
        )
    }
}

/** The screen's stores that its pages share (the start page, the library, the scripts), and its back stack. */
internal class StartData(
    val favorites: FavoritesStore,
    val history: HistoryStore,
    val extensions: ExtensionStore,
    val backStack: SnapshotStateList<AppRoute>,
)

/**
 * A blank tab's start page: the sections AppSettings keeps, in its order (favorites, privacy,
 * recent history, recent downloads), over the wallpaper. In reorder mode a section is dragged to
 * its new place (HomeReorderState and its invokers) and the new order is stored.
 */
@Composable
private fun StartPage(tab: BrowserTab, settings: AppSettings, start: StartData) {
    val context = LocalContext.current
    val reorder = remember { HomeReorderState() }
    val scope = rememberCoroutineScope()
    val order = remember(settings.homeOrder) { mutableStateOf(settings.homeOrder) }
    StoreHomeOrder(settings, order)
    val click = remember(reorder) { HomeReorderInvoker(0).also { it.reorderState = reorder } }
    val guarded: (() -> Unit) -> Unit = { onClick -> click.invoke(ComposeStringCallback { onClick() }) }
    val wallpaperUri = settings.wallpaper
    val wallpaper = remember(wallpaperUri) { if (wallpaperUri.isBlank()) null else decodeWallpaper(context, wallpaperUri) }
    Box(
        Modifier.fillMaxSize().background(MiuixTheme.colorScheme.surface)
            .onGloballyPositioned(asFunction(remember(reorder) { HomeReorderInvoker(2).also { it.reorderState = reorder } })),
    ) {
        if (wallpaper != null) {
            Image(
                wallpaper, null, Modifier.fillMaxSize().then(if (settings.wallpaperBlur) Modifier.blur(24.dp) else Modifier),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)
                .onGloballyPositioned(asFunction(remember(reorder) { HomeReorderInvoker(1).also { it.reorderState = reorder } })),
        ) {
            val shown = order.value.filter { id ->
                when (id) {
                    HOME_FAVORITES -> settings.homeShowFavorites
                    HOME_PRIVACY -> settings.homeShowPrivacy
                    HOME_RECENT -> settings.homeShowRecent
                    else -> settings.homeShowDownloads
                }
            }
            // While a section is dragged the page shows the order the drag has reached.
            for (id in if (reorder.dragging >= 0) reorder.live else shown) key(id) {
                HomeSection(reorder, id, shown, scope, order) {
                    Text(SECTION_TITLES[id])
                    when (id) {
                        HOME_FAVORITES -> for (fav in start.favorites.items) {
                            Row(Modifier.fillMaxWidth().clickable { guarded { tab.load(fav.url) } }.padding(vertical = 6.dp).testTag("fav-" + fav.url), verticalAlignment = Alignment.CenterVertically) {
                                SiteFavicon(fav.url)
                                Text(fav.name)
                            }
                        }
                        HOME_PRIVACY -> {
                            Text("已拦截 ${AdBlock.blockedTotal} 次请求")
                            Text("已拦截 ${AdBlock.fpReads} 次指纹读取")
                            for (site in PrivacyStats.frequent(context)) Text("${site.host} 频繁申请权限 ${site.count} 次")
                        }
                        HOME_RECENT -> for (entry in start.history.items.take(5)) {
                            Row(Modifier.fillMaxWidth().clickable { guarded { tab.load(entry.url) } }.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                                SiteFavicon(entry.url)
                                Text(entry.title.ifBlank { entry.url }, maxLines = 1)
                            }
                        }
                        else -> for (task in Downloader.tasks.take(3)) {
                            Text("${task.name}  ${Downloader.sizeText(task.bytes)}", maxLines = 1)
                        }
                    }
                }
            }
            BarText(if (reorder.homeEditing) "完成" else "排序", true, "reorder") { reorder.homeEditing = !reorder.homeEditing }
        }
    }
}

/** A dropped section's new order is stored (AppSettings parses and keeps it). */
@Composable
private fun StoreHomeOrder(settings: AppSettings, order: MutableState<List<Int>>) {
    LaunchedEffect(order.value) { if (order.value != settings.homeOrder) settings.updateHomeOrder(order.value) }
}


/**
 * One start-page section: it measures itself into the reorder state and is drawn at its drag or
 * settle offset; in reorder mode it follows the finger and is dropped through reorderHandle.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun HomeSection(
    reorder: HomeReorderState,
    id: Int,
    shown: List<Int>,
    scope: CoroutineScope,
    order: MutableState<List<Int>>,
    content: @Composable ColumnScope.() -> Unit,
) {
    val measured = remember(reorder, id) {
        ReorderOffsetInvoker().also { it.reorderState = reorder; it.index = id; it.offsets = floatArrayOf(Float.NaN); it.animator = reorder.animFor(id) }
    }
    val translated = remember(reorder, id) {
        ReorderTranslateInvoker().also { it.reorderState = reorder; it.index = id; it.animator = reorder.animFor(id) }
    }
    val drop = remember(reorder, id) { HomeReorderStartInvoker().also { it.reorderState = reorder; it.index = id } }
    measured.dragState = scope
    drop.dragState = scope
    drop.scope = order
    Column(
        Modifier.onGloballyPositioned(measured as (LayoutCoordinates) -> Unit)
            .zIndex(if (reorder.dragging == id) 1f else 0f)
            .graphicsLayer(translated as GraphicsLayerScope.() -> Unit)
            .then(if (reorder.homeEditing) Modifier.homeSectionDrag(reorder, id, shown, drop as () -> Unit) else Modifier)
            .fillMaxWidth().padding(vertical = 8.dp).background(MiuixTheme.colorScheme.background).padding(12.dp).testTag("section-$id"),
        content = content,
    )
}

private fun Modifier.homeSectionDrag(reorder: HomeReorderState, id: Int, shown: List<Int>, drop: () -> Unit): Modifier =
    pointerInput(reorder, id, shown) {
        detectDragGestures(
            onDragStart = {
                reorder.live = shown
                reorder.offset = 0f
                reorder.suppressClick = true
                reorder.dragging = id
            },
            onDragEnd = drop,
            onDragCancel = drop,
        ) { change, amount ->
            change.consume()
            dragHomeSection(reorder, id, amount.y)
        }
    }

/**
 * Moves the dragged section by dy, not past the start page's edges (rootTop / rootHeight; the
 * section's slot in the window through colWindowTop), and swaps it past a neighbour's middle.
 */
private fun dragHomeSection(reorder: HomeReorderState, id: Int, dy: Float) {
    val top = reorder.colWindowTop + (reorder.tops[id] ?: 0f)
    val height = reorder.heights[id] ?: 0f
    // At the lowest its bottom edge meets the page's top, at the highest its top edge meets the page's bottom.
    val lowest = reorder.rootTop - height - top
    val highest = reorder.rootTop + reorder.rootHeight - top
    reorder.offset = (reorder.offset + dy).coerceIn(minOf(lowest, reorder.offset), maxOf(highest, reorder.offset))
    // The sections' measured boxes include their vertical padding, so they follow each other without a gap.
    reorder.swapIfNeeded(0f)
}

/** A start-page click runs unless a section's drag is under way. */
internal fun reorderStartPage(reorder: HomeReorderState, onClick: () -> Unit): Any {
    if (!reorder.suppressClick) onClick()
    return Unit
}

/** The sections' column: its top in the window. */
internal fun startPageDrag(reorder: HomeReorderState, coordinates: LayoutCoordinates): Any {
    reorder.colWindowTop = coordinates.positionInWindow().y
    return Unit
}

/** The start page itself: the window band a dragged section stays in. */
internal fun startPageReorderBarDrag(reorder: HomeReorderState, coordinates: LayoutCoordinates): Any {
    reorder.rootTop = coordinates.positionInWindow().y
    reorder.rootHeight = coordinates.size.height.toFloat()
    return Unit
}

/**
 * A section laid out: its top and height in the column are recorded. A section other than the
 * dragged one that has moved (a swap, a section above it grown) slides from its last place.
 */
internal fun homeReorderItemDrag(
    reorder: HomeReorderState,
    id: Int,
    lastTop: FloatArray,
    scope: CoroutineScope,
    anim: Animatable<Float, AnimationVector1D>,
    coordinates: LayoutCoordinates,
): Any {
    val top = coordinates.positionInParent().y
    reorder.tops[id] = top
    reorder.heights[id] = coordinates.size.height.toFloat()
    val prev = lastTop[0]
    lastTop[0] = top
    if (!prev.isNaN() && prev != top && reorder.dragging != id) scope.launch { anim.animateHomeReorderItem(prev, top) }
    return Unit
}

/** The dragged section is drawn at the drag offset, the others at their settle animation. */
internal fun startPageReorderTranslate(reorder: HomeReorderState, id: Int, anim: Animatable<Float, AnimationVector1D>, layer: GraphicsLayerScope): Any {
    layer.translationY = if (reorder.dragging == id) reorder.offset else anim.value
    return Unit
}

/**
 * The drop of section id: the order the drag reached takes the shown sections' places in the
 * whole order (hidden sections keep theirs), and the section settles into its slot.
 */
internal fun reorderHandle(reorder: HomeReorderState, id: Int, scope: CoroutineScope, order: MutableState<List<Int>>): Any {
    if (reorder.dragging != id) return Unit
    reorder.suppressClick = false
    val live = reorder.live
    var next = 0
    order.value = order.value.map { if (it in live) live[next++] else it }
    val settle = HomeReorderInvoker(3).also { it.reorderState = reorder }
    @Suppress("UNCHECKED_CAST")
    scope.launch { (settle as suspend () -> Any?).invoke() }
    return Unit
}

/** The dropped section springs from where the finger left it into its slot. */
internal suspend fun settleHomeReorder(reorder: HomeReorderState) {
    @Suppress("UNCHECKED_CAST")
    val anim = reorder.animFor(reorder.dragging) as Animatable<Float, AnimationVector1D>
    anim.snapTo(reorder.offset)
    reorder.offset = 0f
    reorder.dragging = -1
    anim.animateTo(0f, spring(stiffness = 400f))
}

private val SECTION_TITLES = listOf("收藏", "隐私保护", "最近访问", "最近下载")

/**
 * What a page asks of the browser: site permission prompts (answered by the user, then by Android's
 * own permission dialog) and the long-press sheets for a link, an image or an element.
 */
@Composable
private fun PageRequests(state: BrowserState, tab: BrowserTab, sheet: MutableState<Sheet>, webPermPrompt: MutableState<WebPermPrompt?>, barHidden: MutableState<Boolean>, barMinimized: MutableState<Boolean>) {
    val context = LocalContext.current
    val androidPermDone = remember { mutableStateOf<(() -> Unit)?>(null) }
    val androidPermLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        androidPermDone.value?.invoke()
        androidPermDone.value = null
    }
    val linkUrl = remember { mutableStateOf<String?>(null) }
    val imageUrl = remember { mutableStateOf<String?>(null) }
    val elementHit = remember { mutableStateOf<BrowserTab.ElementHit?>(null) }
    val editing = remember { mutableStateOf(false) }
    DisposableEffect(tab) {
        permissionSetup(tab, webPermPrompt, androidPermLauncher, androidPermDone)
        longPressSetup(tab, linkUrl, sheet, imageUrl, elementHit, editing, barHidden, barMinimized)
        onDispose {
            tab.onLongPressImage = null
            tab.onElementLongPress = null
        }
    }
    webPermPrompt.value?.let { prompt -> WebPermPromptDialog(prompt, webPermPrompt) }
    val copy = { text: String ->
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
    }
    val share = { text: String ->
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    val actions: List<Pair<String, () -> Unit>> = when (sheet.value) {
        Sheet.Link -> linkUrl.value?.let { url ->
            listOf(
                "打开" to { tab.load(url) },
                "在新标签页打开" to { state.newTabInBackground(url); Unit },
                "复制链接" to { copy(url) },
                "分享" to { share(url) },
            )
        }
        Sheet.Image -> imageUrl.value?.let { url ->
            listOf(
                "打开图片" to { tab.load(url) },
                "在新标签页打开" to { state.newTabInBackground(url); Unit },
                "保存图片" to { tab.onDownload?.invoke(url, tab.webView.settings.userAgentString, null, null); Unit },
                "复制链接" to { copy(url) },
                "分享" to { share(url) },
            )
        }
        Sheet.Element -> elementHit.value?.let { hit ->
            listOfNotNull(
                hit.link.takeIf { it.isNotEmpty() }?.let { link -> "在新标签页打开" to { state.newTabInBackground(link); Unit } },
                hit.src.takeIf { it.isNotEmpty() }?.let { src -> "打开图片" to { tab.load(src) } },
                "隐藏元素" to { AdBlock.addUserCosmetic(tab.pageHost, hit.tag); Unit },
            )
        }
        else -> null
    } ?: return
    Column(Modifier.fillMaxSize().background(Color(0x66000000)).clickable { sheet.value = Sheet.None }, verticalArrangement = Arrangement.Bottom) {
        Column(Modifier.fillMaxWidth().background(MiuixTheme.colorScheme.surfaceContainer).navigationBarsPadding().padding(8.dp)) {
            for ((label, run) in actions) {
                Text(label, Modifier.fillMaxWidth().clickable { sheet.value = Sheet.None; run() }.padding(16.dp))
            }
        }
    }
}

/**
 * A site's request in a dialog: its text and buttons (PromptPermissionInvoker), 允许 / 拒绝 and a
 * dismissal (WebPermPromptInvoker) answering the page.
 */
@Composable
private fun WebPermPromptDialog(prompt: WebPermPrompt, webPermPrompt: MutableState<WebPermPrompt?>) {
    val dismiss = WebPermPromptInvoker(2).also { it.prompt = prompt; it.scope = webPermPrompt }
    GlassKitKt.AppDialog(true, asFunction(dismiss), null, false, null, null, PromptPermissionInvoker(prompt, webPermPrompt), currentComposer, 0, 0)
}

@Composable
internal fun webPermPromptContent(prompt: WebPermPrompt, webPermPrompt: MutableState<WebPermPrompt?>): Any {
    val deny = WebPermPromptInvoker(1).also { it.prompt = prompt; it.scope = webPermPrompt }
    val allow = WebPermPromptInvoker(0).also { it.prompt = prompt; it.scope = webPermPrompt }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("${prompt.origin} 请求${prompt.resource}")
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(asFunction(deny), Modifier.weight(1f).testTag("perm-deny"), content = labelSlot(singletons.`getLambda$228475370$app`()))
            Button(asFunction(allow), Modifier.weight(1f).testTag("perm-allow"),
                colors = ButtonDefaults.buttonColorsPrimary(), content = labelSlot(singletons.`getLambda$278022611$app`()))
        }
    }
    return Unit
}

internal fun onWebPermPromptAllow(prompt: WebPermPrompt, webPermPrompt: MutableState<WebPermPrompt?>): Any = answerWebPermPrompt(prompt, webPermPrompt, true)

internal fun onWebPermPromptDeny(prompt: WebPermPrompt, webPermPrompt: MutableState<WebPermPrompt?>): Any = answerWebPermPrompt(prompt, webPermPrompt, false)

/** A dismissed prompt declines, so the page always gets its answer. */
internal fun onWebPermPromptDismiss(prompt: WebPermPrompt, webPermPrompt: MutableState<WebPermPrompt?>): Any = answerWebPermPrompt(prompt, webPermPrompt, false)

private fun answerWebPermPrompt(prompt: WebPermPrompt, webPermPrompt: MutableState<WebPermPrompt?>, allowed: Boolean) {
    webPermPrompt.value = null
    prompt.decide(allowed)
}


/** The file chooser a page is waiting on. */
typealias PendingFileChoice = FileChooserChoice

/** The page's fullscreen (custom) view while it is shown. */
typealias CustomViewState = View

internal fun isScriptSheetShown(scriptSheetShow: MutableState<Boolean>): Boolean = scriptSheetShow.value

internal fun setRunningScripts(runningScripts: MutableState<List<String>>, ids: List<String>) { runningScripts.value = ids }

internal fun setScriptMenuItems(scriptMenuItems: MutableState<List<ScriptMenuItem>>, items: List<ScriptMenuItem>) { scriptMenuItems.value = items }

internal fun setScriptRunCount(scriptRunCount: MutableIntState, count: Int) { scriptRunCount.intValue = count }

/** Reads from the active page which scripts ran (window.__mafariSeen) and the menu commands they registered. */
internal suspend fun refreshScriptSheet(
    state: BrowserState,
    runningScripts: MutableState<List<String>>,
    scriptMenuItems: MutableState<List<ScriptMenuItem>>,
) {
    val json = suspendCancellableCoroutine { cont ->
        state.activeTab.webView.evaluateJavascript(SCRIPT_SHEET_JS) { cont.resume(it) }
    }
    val parsed = runCatching {
        val text = JSONTokener(json ?: "null").nextValue() as? String ?: return
        JSONObject(text)
    }.getOrNull() ?: return
    val seen = parsed.optJSONArray("seen") ?: JSONArray()
    setRunningScripts(runningScripts, (0 until seen.length()).map { seen.getString(it) })
    val menu = parsed.optJSONArray("menu") ?: JSONArray()
    unnamed.BrowserCallback().also { it.tab = state.activeTab; it.scope = scriptMenuItems }.invoke((0 until menu.length()).map { i ->
        val item = menu.getJSONObject(i)
        ScriptMenuItem(item.getString("id"), item.optString("title"), item.optString("script"))
    })
}

/** The menu commands the page of [tab] registered, shown in the scripts sheet. */
fun onRefreshScriptSheet(tab: BrowserTab, scriptMenuItems: MutableState<List<ScriptMenuItem>>, commands: List<ScriptMenuCommand>): Any {
    setScriptMenuItems(scriptMenuItems, commands)
    return Unit
}

/** A command chosen in the scripts sheet runs in [tab]'s page and the sheet closes. */
fun runScriptCommand(tab: BrowserTab, scriptSheetShow: MutableState<Boolean>, command: ScriptMenuCommand): Any {
    runScriptCommand(tab, command)
    scriptSheetShow.value = false
    return Unit
}

/** Runs a menu command a script registered with GM_registerMenuCommand. */
internal fun runScriptCommand(tab: BrowserTab, command: ScriptMenuItem) {
    tab.webView.evaluateJavascript("window.__mafariMenuRun && window.__mafariMenuRun(" + JSONObject.quote(command.id) + ")", null)
}

private const val SCRIPT_SHEET_JS = """(function(){try{
  var menu = window.__mafariMenu || {}, items = [];
  for (var id in menu) items.push({id: id, title: String(menu[id].title || ''), script: String(menu[id].script || '')});
  return JSON.stringify({seen: Object.keys(window.__mafariSeen || {}), menu: items});
}catch(e){return '{}'}})()"""
