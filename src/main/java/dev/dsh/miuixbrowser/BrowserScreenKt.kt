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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.rememberCoroutineScope
import dev.dsh.miuixbrowser.AppSettingsKt.DESKTOP_UA
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.MiuixScrollBehavior
import unnamed.NavEntry
import unnamed.NavRoute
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
    routeEntry(backStack.last(), state, settings, sheet, open, back, StartData(favorites, history)).Content(null)
}

/**
 * Each route is shown through its own entry class, which carries the route's metadata to the host;
 * a route whose page is not written yet shows only its title bar.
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
    fun page(title: String): @Composable (NavRoute, PaddingValues?) -> Unit = { _, _ -> TitledPage(title, back) }
    return when (route) {
        AppRoute.Browser -> BrowserRouteEntry(md, null, null, null) { _, _ -> BrowserPage(state, settings, sheet, open, start) }
        AppRoute.Settings -> SettingsRouteEntry(md, null, null, null, page("设置"))
        AppRoute.About -> AboutRouteEntry(md, null, null, null) { _, _ -> AboutScreen(back, { state.openOrReuse(it); back() }, settings.liquidGlass, settings.updateChannel, settings::updateUpdateChannel) }
        AppRoute.Downloads -> DownloadsRouteEntry(md, null, null, null, page("下载"))
        AppRoute.Extensions -> ExtensionsRouteEntry(md, null, null, null, page("脚本"))
        AppRoute.AdBlockPage -> AdBlockRouteEntry(md, null, null, null, page("去广告"))
        AppRoute.FingerprintPage -> FingerprintRouteEntry(md, null, null, null, page("指纹保护"))
        is AppRoute.Library -> LibraryRouteEntry(md, null, null, null, page(if (route.tab == 0) "书签" else "历史"))
    }(route)
}

@Composable
private fun TitledPage(title: String, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        PageGlassTopBar(title = title, glassActive = false, scrollBehavior = MiuixScrollBehavior(), onBack = onBack)
    }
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
    if (sheet.value == Sheet.Tabs) TabsOverlay(state, settings, sheet)
    if (sheet.value == Sheet.Menu) MenuOverlay(sheet) { action ->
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
            MenuAction.ScriptMenu -> open(AppRoute.Extensions)
            MenuAction.Extensions -> open(AppRoute.Extensions)
            MenuAction.AdBlock -> open(AppRoute.AdBlockPage)
            MenuAction.Fingerprint -> open(AppRoute.FingerprintPage)
            MenuAction.About -> open(AppRoute.About)
            MenuAction.Settings -> open(AppRoute.Settings)
        }
    }
}

/**
 * The overflow menu: a grid of the actions in MenuOrderStore's order. In edit mode a tap hides an
 * action and the hidden ones are listed below, where a tap brings one back; Settings can't be hidden.
 */
@Composable
private fun MenuOverlay(sheet: MutableState<Sheet>, onAction: (MenuAction) -> Unit) {
    val context = LocalContext.current
    val store = remember { MenuOrderStore(context) }
    val editing = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F2)).statusBarsPadding().navigationBarsPadding()) {
        Box(Modifier.weight(1f).fillMaxWidth().clickable { sheet.value = Sheet.None })
        MenuGrid(store.order) { action -> if (editing.value) store.place(action, true, store.hidden.size) else onAction(action) }
        if (editing.value && store.hidden.isNotEmpty()) {
            Text("已隐藏", Modifier.padding(16.dp, 8.dp))
            MenuGrid(store.hidden) { action -> store.place(action, false, store.order.size) }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            BarText(if (editing.value) "完成" else "编辑", true, "menu-edit") { editing.value = !editing.value }
            BarText("关闭", true, "menu-close") { sheet.value = Sheet.None }
        }
    }
}

@Composable
private fun MenuGrid(actions: List<MenuAction>, onClick: (MenuAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        for (row in actions.chunked(4)) {
            Row(Modifier.fillMaxWidth()) {
                for (action in row) {
                    Column(
                        Modifier.weight(1f).clickable { onClick(action) }.padding(8.dp).testTag("menu-" + action.id),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(action.icon, action.label, Modifier.size(24.dp))
                        Text(action.label, maxLines = 1)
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
    val incognito = tabsPageOf(tabsPage) == 1
    val rows = state.tabs.withIndex().filter { it.value.incognito == incognito }.chunked(if (settings.tabsStyle == 1) 2 else 1)
    Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F2)).statusBarsPadding().navigationBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            BarText("标签页", true, "page-normal") { tabsPage.intValue = 0 }
            BarText("无痕", true, "page-incognito") { tabsPage.intValue = 1 }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState) {
            items(rows, key = { row -> row.first().value.id }) { row ->
                Row(Modifier.fillMaxWidth()) {
                    for ((index, item) in row) TabCard(state, index, item, sheet, Modifier.weight(1f))
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            BarText("新建标签页", true) { state.newTab(incognito = incognito); sheet.value = Sheet.None }
            BarText("全部删除", rows.isNotEmpty()) { state.closeAllOf(incognito) }
            BarText("完成", true) { sheet.value = Sheet.None }
        }
    }
}

@Composable
private fun TabCard(state: BrowserState, index: Int, tab: BrowserTab, sheet: MutableState<Sheet>, modifier: Modifier) {
    val select = remember(state, index) { SelectTabAction(state, index, sheet) }
    val active = index == state.activeIndex
    Row(
        modifier.padding(6.dp).background(if (active) Color(0xFFDCE8FF) else Color.White).clickable(onClick = select).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(tab.title.ifBlank { tab.url.ifBlank { "新建标签页" } }, Modifier.weight(1f), maxLines = 1)
        BarText("关闭", state.tabs.size > 1, "close-$index") { CloseTabAtIndex(state, index)() }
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
        BarText("上一个", query.value.isNotEmpty()) { tab.webView.findNext(false) }
        BarText("下一个", query.value.isNotEmpty()) { tab.webView.findNext(true) }
        BarText("关闭", true, "find-close") { tab.webView.clearMatches(); open.value = false }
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

/** What the start page shows besides the settings: the one favorites store and history of the screen. */
internal class StartData(val favorites: FavoritesStore, val history: HistoryStore)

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
