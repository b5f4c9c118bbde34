@file:JvmName("BrowserScreenKt")

package dev.dsh.miuixbrowser

import android.content.Context
import android.app.Activity
import androidx.core.content.FileProvider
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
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
import top.yukonga.miuix.kmp.basic.Text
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.draw.alpha
import top.yukonga.miuix.kmp.basic.Button
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import unnamed.mg0
import unnamed.ng0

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
    val userAgent = settings.userAgent
    LaunchedEffect(userAgent) { if (state.userAgent != userAgent) state.applyUserAgent(userAgent) }
    SideEffect { state.tabs.forEach { applyTabSettings(it, settings) } }
    // Every tab gets the user scripts and records its visits (HistoryVisitSetup skips incognito tabs).
    val extensions = remember { ExtensionStore(context) }
    val history = remember { HistoryStore(context) }
    val favorites = remember { FavoritesStore(context) }
    val setUp = remember { HashSet<Int>() }
    SideEffect {
        for (tab in state.tabs) if (setUp.add(tab.id)) historyVisitSetup(tab, extensions, history)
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
                if (apk.isNullOrBlank()) state.openOrReuse(it.pageUrl) else startApkDownload(context, apk, it)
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
        is AppRoute.Library -> LibraryRouteEntry(md, null, null, null) { _, _ ->
            HistoryScreen(start.favorites, start.history, back, { url -> state.activeTab.load(url); back() }, route.tab)
        }
    }(route)
}

/** Copies the settings each tab reads onto it. */
private fun applyTabSettings(tab: BrowserTab, settings: AppSettings) {
    tab.searchTemplate = settings.getSearchTemplate()
    tab.adblockInIncognito = settings.adblockInIncognito
    tab.blockTrackers = settings.blockTrackingScripts
    tab.dntEnabled = settings.sendDnt
    tab.scriptsEnabled = settings.scriptsEnabled
    tab.scriptsInIncognito = settings.scriptsInIncognito
    tab.sameSiteNewTab = settings.sameSiteNewTab
    tab.locationMode = settings.locationPermission
    tab.cameraMode = settings.cameraPermission
    tab.micMode = settings.micPermission
    tab.redirectMode = settings.redirectPermission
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
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding()) {
        AddressBar(tab)
        Box(Modifier.fillMaxWidth().height(2.dp)) {
            if (tab.loading) Box(Modifier.fillMaxWidth(tab.progress.coerceIn(0.05f, 1f)).height(2.dp).background(Color(0xFF3482FF)))
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            key(tab.id) {
                // A tab's WebView moves between hosts as tabs switch: detach it from the last one first.
                AndroidView(
                    factory = { tab.webView.also { (it.parent as? ViewGroup)?.removeView(it) } },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            if (tab.isBlank()) StartPage(tab, settings, start)
        }
        if (findOpen.value) FindBar(tab, findOpen)
        BottomBar(state, sheet)
    }
    PageRequests(state, tab, sheet, webPermPrompt)
    // The sheet host joins the screen the first time a sheet opens and stays, so the overview keeps its page and list.
    val sheetHostActive = remember { mutableStateOf(false) }
    LaunchedEffect(sheet.value) { sheetHostActivation(sheet.value, sheetHostActive) }
    if (sheetHostActive.value) TabsOverlay(state, settings, sheet)
    if (sheet.value == Sheet.Menu) MenuOverlay(sheet, scriptRunCount.intValue) { action ->
        sheet.value = Sheet.None
        when (action) {
            MenuAction.Tabs -> sheet.value = Sheet.Tabs
            MenuAction.Bookmarks -> open(AppRoute.Library(0))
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
    DownloadConfirmDialog(pendingDownload) { req ->
        pendingDownload.value = null
        scope.launch { saveAndNotify(req, context) }
    }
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
        onCommand = { command -> runScriptCommand(tab, command) },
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
 * (into the cache, shared through the FileProvider); the chosen files, or none, go back to the page.
 */
@Composable
private fun FileChooserDialog(tab: BrowserTab, choice: MutableState<FileChooserChoice?>) {
    val context = LocalContext.current
    val pending = choice.value
    val captureUri = remember { mutableStateOf<Uri?>(null) }
    val answer = { uris: Array<Uri>? ->
        val current = choice.value
        choice.value = null
        if (current != null) {
            if (tab.pendingFileCallback === current.callback) tab.pendingFileCallback = null
            current.callback.onReceiveValue(uris)
        }
    }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val uris = if (result.resultCode != Activity.RESULT_OK || data == null) null
        else data.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } } ?: data.data?.let { arrayOf(it) }
        answer(uris)
    }
    val photo = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        answer(captureUri.value?.takeIf { ok }?.let { arrayOf(it) })
    }
    val video = rememberLauncherForActivityResult(ActivityResultContracts.CaptureVideo()) { ok ->
        answer(captureUri.value?.takeIf { ok }?.let { arrayOf(it) })
    }
    if (pending == null) return
    val capture = { suffix: String ->
        val file = File(context.cacheDir, "capture-${System.currentTimeMillis()}$suffix")
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file).also { captureUri.value = it }
    }
    val dismiss = {
        choice.value = null
        if (tab.pendingFileCallback === pending.callback) tab.pendingFileCallback = null
        cancelFileChooser(pending.params, pending.callback)
    }
    Column(Modifier.fillMaxSize().background(Color(0x66000000)).clickable(onClick = dismiss), verticalArrangement = Arrangement.Bottom) {
        Column(Modifier.fillMaxWidth().background(Color.White).navigationBarsPadding().padding(8.dp)) {
            Row(Modifier.fillMaxWidth().clickable { pick.launch(pending.params.createIntent()) }.padding(16.dp), content = labelSlot(singletons.`getLambda$_94677119$app`()))
            Row(Modifier.fillMaxWidth().clickable { photo.launch(capture(".jpg")) }.padding(16.dp), content = labelSlot(singletons.`getLambda$627719481$app`()))
            Row(Modifier.fillMaxWidth().clickable { video.launch(capture(".mp4")) }.padding(16.dp), content = labelSlot(singletons.`getLambda$_1836518814$app`()))
            Row(Modifier.fillMaxWidth().clickable(onClick = dismiss).padding(16.dp), content = labelSlot(singletons.`getLambda$_1527046479$app`()))
        }
    }
}

/** Asks before a page's download is saved: 下载 hands the request on, 取消 drops it. */
@Composable
private fun DownloadConfirmDialog(pendingDownload: MutableState<DownloadRequest?>, onConfirm: (DownloadRequest) -> Unit) {
    val req = pendingDownload.value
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
            Button({ if (req != null) onConfirm(req) }, Modifier.weight(1f), colors = ButtonDefaults.buttonColorsPrimary(), content = labelSlot(singletons.`getLambda$_1906197734$app`()))
        }
    }
}

/**
 * The overflow menu: a grid of the actions in MenuOrderStore's order. In edit mode a tap hides an
 * action and the hidden ones are listed below, where a tap brings one back; Settings can't be hidden.
 */
@Composable
private fun MenuOverlay(sheet: MutableState<Sheet>, scriptRunCount: Int, onAction: (MenuAction) -> Unit) {
    val context = LocalContext.current
    val store = remember { MenuOrderStore(context) }
    val editing = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F2)).statusBarsPadding().navigationBarsPadding()) {
        Box(Modifier.weight(1f).fillMaxWidth().clickable { sheet.value = Sheet.None })
        MenuGrid(store.order, scriptRunCount) { action -> if (editing.value) store.place(action, true, store.hidden.size) else onAction(action) }
        if (editing.value && store.hidden.isNotEmpty()) {
            Text("已隐藏", Modifier.padding(16.dp, 8.dp))
            MenuGrid(store.hidden, scriptRunCount) { action -> store.place(action, false, store.order.size) }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            BarText(if (editing.value) "完成" else "编辑", true, "menu-edit") { editing.value = !editing.value }
            BarText("关闭", true, "menu-close") { sheet.value = Sheet.None }
        }
    }
}

@Composable
private fun MenuGrid(actions: List<MenuAction>, scriptRunCount: Int, onClick: (MenuAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        for (row in actions.chunked(4)) {
            Row(Modifier.fillMaxWidth()) {
                for (action in row) {
                    Column(
                        Modifier.weight(1f).clickable { onClick(action) }.padding(8.dp).testTag("menu-" + action.id),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(action.icon, action.label, Modifier.size(24.dp))
                        // The scripts cell carries the number of scripts running on the page.
                        Text(if (action == MenuAction.ScriptMenu && scriptRunCount > 0) "${action.label} $scriptRunCount" else action.label, maxLines = 1)
                    }
                }
                repeat(4 - row.size) { Box(Modifier.weight(1f)) }
            }
        }
    }
}

/** Back, forward, the tab count that opens the overview, and home. */
@Composable
private fun BottomBar(state: BrowserState, sheet: MutableState<Sheet>) {
    val tab = state.activeTab
    Row(Modifier.fillMaxWidth().height(48.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        BarText("后退", tab.canGoBack) { tab.goBack() }
        BarText("前进", tab.canGoForward) { tab.webView.goForward() }
        BarText("${state.tabs.count { it.incognito == tab.incognito }}", true, "tabs") { sheet.value = Sheet.Tabs }
        BarText("主页", !tab.isBlank()) { tab.goHome() }
        BarText("菜单", true, "menu") { sheet.value = Sheet.Menu }
    }
}

@Composable
private fun BarText(label: String, enabled: Boolean, tag: String = label, onClick: () -> Unit) {
    Box(Modifier.clickable(enabled = enabled, onClick = onClick).padding(12.dp, 8.dp).testTag(tag)) {
        Text(label, color = if (enabled) Color.Black else Color(0xFFBBBBBB))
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
    Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F2)).statusBarsPadding().navigationBarsPadding()) {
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

private fun iconSlot(body: mg0): @Composable () -> Unit = slotOf(body)

private fun labelSlot(body: ng0): @Composable RowScope.() -> Unit = slotOf(body)

// A plain cast: the singleton's lambda is both a two- and a three-argument function, which a checked cast to one arity refuses.
@Suppress("UNCHECKED_CAST")
private fun <T> slotOf(body: Any): T = body as T

/** A bar button showing an icon or label of the singletons; a disabled one is dimmed and takes no taps. */
@Composable
private fun BarSlot(enabled: Boolean, tag: String, onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.clickable(enabled = enabled, onClick = onClick).alpha(if (enabled) 1f else 0.35f).padding(12.dp, 8.dp).testTag(tag)) {
        content()
    }
}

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
        modifier.padding(6.dp).background(if (active) Color(0xFFDCE8FF) else Color.White).clickable(onClick = select).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(tab.title.ifBlank { tab.url.ifBlank { "新建标签页" } }, Modifier.weight(1f), maxLines = 1)
        // A grid card closes through its small close icon.
        if (grid) BarSlot(state.tabs.size > 1, "close-$index", remember(state, indexed) { CloseTabAction(state, indexed) }, iconSlot(singletons.`getLambda$_1164258716$app`()))
        else BarText("关闭", state.tabs.size > 1, "close-$index") { CloseTabAtIndex(state, index)() }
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
            modifier = Modifier.weight(1f).background(Color(0xFFF0F0F0)).padding(8.dp).testTag("find"),
        )
        BarLabel(query.value.isNotEmpty(), "find-previous", { tab.webView.findNext(false) }, labelSlot(singletons.`getLambda$_1985814319$app`()))
        BarLabel(query.value.isNotEmpty(), "find-next", { tab.webView.findNext(true) }, labelSlot(singletons.`getLambda$_158876920$app`()))
        BarLabel(true, "find-close", { tab.webView.clearMatches(); open.value = false }, labelSlot(singletons.`getLambda$_1615289975$app`()))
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

/** The screen's stores that its pages share (the start page, the library, the scripts), and its back stack. */
internal class StartData(
    val favorites: FavoritesStore,
    val history: HistoryStore,
    val extensions: ExtensionStore,
    val backStack: SnapshotStateList<AppRoute>,
)

/**
 * A blank tab's start page: the sections AppSettings keeps, in its order (favorites, privacy,
 * recent history, recent downloads), over the wallpaper. In reorder mode each section moves up or
 * down and the new order is stored.
 */
@Composable
private fun StartPage(tab: BrowserTab, settings: AppSettings, start: StartData) {
    val context = LocalContext.current
    val reordering = remember { mutableStateOf(false) }
    val wallpaperUri = settings.wallpaper
    val wallpaper = remember(wallpaperUri) { if (wallpaperUri.isBlank()) null else decodeWallpaper(context, wallpaperUri) }
    Box(Modifier.fillMaxSize().background(Color(0xFFF7F7F7))) {
        if (wallpaper != null) {
            Image(
                wallpaper, null, Modifier.fillMaxSize().then(if (settings.wallpaperBlur) Modifier.blur(24.dp) else Modifier),
                contentScale = ContentScale.Crop,
            )
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            val order = settings.homeOrder
            val shown = order.filter { id ->
                when (id) {
                    HOME_FAVORITES -> settings.homeShowFavorites
                    HOME_PRIVACY -> settings.homeShowPrivacy
                    HOME_RECENT -> settings.homeShowRecent
                    else -> settings.homeShowDownloads
                }
            }
            for (id in shown) {
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).background(Color.White).padding(12.dp).testTag("section-$id")) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(SECTION_TITLES[id], Modifier.weight(1f))
                        if (reordering.value) {
                            val at = order.indexOf(id)
                            BarText("上移", at > 0, "up-$id") { settings.updateHomeOrder(order.toMutableList().apply { add(at - 1, removeAt(at)) }) }
                            BarText("下移", at < order.lastIndex, "down-$id") { settings.updateHomeOrder(order.toMutableList().apply { add(at + 1, removeAt(at)) }) }
                        }
                    }
                    when (id) {
                        HOME_FAVORITES -> for (fav in start.favorites.items) {
                            Text(fav.name, Modifier.fillMaxWidth().clickable { tab.load(fav.url) }.padding(vertical = 6.dp).testTag("fav-" + fav.url))
                        }
                        HOME_PRIVACY -> {
                            Text("已拦截 ${AdBlock.blockedTotal} 次请求")
                            Text("已拦截 ${AdBlock.fpReads} 次指纹读取")
                            for (site in PrivacyStats.frequent(context)) Text("${site.host} 频繁申请权限 ${site.count} 次")
                        }
                        HOME_RECENT -> for (entry in start.history.items.take(5)) {
                            Text(entry.title.ifBlank { entry.url }, Modifier.fillMaxWidth().clickable { tab.load(entry.url) }.padding(vertical = 6.dp), maxLines = 1)
                        }
                        else -> for (task in Downloader.tasks.take(3)) {
                            Text("${task.name}  ${Downloader.sizeText(task.bytes)}", maxLines = 1)
                        }
                    }
                }
            }
            BarText(if (reordering.value) "完成" else "排序", true, "reorder") { reordering.value = !reordering.value }
        }
    }
}

private val SECTION_TITLES = listOf("收藏", "隐私保护", "最近访问", "最近下载")

/**
 * What a page asks of the browser: site permission prompts (answered by the user, then by Android's
 * own permission dialog) and the long-press sheets for a link, an image or an element.
 */
@Composable
private fun PageRequests(state: BrowserState, tab: BrowserTab, sheet: MutableState<Sheet>, webPermPrompt: MutableState<WebPermPrompt?>) {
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
    val barHidden = remember { mutableStateOf(false) }
    val barMinimized = remember { mutableStateOf(false) }
    DisposableEffect(tab) {
        permissionSetup(tab, webPermPrompt, androidPermLauncher, androidPermDone)
        longPressSetup(tab, linkUrl, sheet, imageUrl, elementHit, editing, barHidden, barMinimized)
        onDispose {
            tab.onLongPressImage = null
            tab.onElementLongPress = null
        }
    }
    webPermPrompt.value?.let { prompt ->
        val answer = { allowed: Boolean -> webPermPrompt.value = null; prompt.decide(allowed) }
        Column(Modifier.fillMaxSize().background(Color(0x66000000)), verticalArrangement = Arrangement.Center) {
            Column(Modifier.fillMaxWidth().padding(24.dp).background(Color.White).padding(16.dp)) {
                Text("${prompt.origin} 请求${prompt.resource}")
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    BarLabel(true, "perm-deny", { answer(false) }, labelSlot(singletons.`getLambda$228475370$app`()))
                    BarLabel(true, "perm-allow", { answer(true) }, labelSlot(singletons.`getLambda$278022611$app`()))
                }
            }
        }
    }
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
        Column(Modifier.fillMaxWidth().background(Color.White).navigationBarsPadding().padding(8.dp)) {
            for ((label, run) in actions) {
                Text(label, Modifier.fillMaxWidth().clickable { sheet.value = Sheet.None; run() }.padding(16.dp))
            }
        }
    }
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
    setScriptMenuItems(scriptMenuItems, (0 until menu.length()).map { i ->
        val item = menu.getJSONObject(i)
        ScriptMenuItem(item.getString("id"), item.optString("title"), item.optString("script"))
    })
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
