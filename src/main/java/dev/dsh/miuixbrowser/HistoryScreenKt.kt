/*
 * Builds the library screen, a two-page pager of bookmarks and history under a top bar whose title
 * and actions follow the current page, with an optional search field and a floating add button on
 * the bookmarks page. All dialog state lives in remembered MutableState holders created in
 * HistoryScreen and handed down to TabPage and FavoriteEditor. Helpers such as submitFavorite,
 * deleteFavorite and clearHistory change a store and then reset their holder, which closes the
 * dialog. Clearing history takes two steps: a picked range waits in pendingClear until it is
 * confirmed. Export and import go through system document pickers and report their outcome in a
 * toast.
 */
@file:JvmName("HistoryScreenKt")

package dev.dsh.miuixbrowser

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.IconButton
import top.yukonga.miuix.kmp.basic.MiuixScrollBehavior
import top.yukonga.miuix.kmp.basic.Scaffold
import top.yukonga.miuix.kmp.basic.SmallTitle
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextField
import top.yukonga.miuix.kmp.theme.MiuixTheme

/**
 * The library: bookmarks by group on the first page, history newest first on the second. A tap on an
 * entry hands its URL to [onOpen]; the search field filters both pages by title and address.
 */
@Composable
fun HistoryScreen(
    favorites: FavoritesStore,
    history: HistoryStore,
    onBack: () -> Unit,
    onOpen: (String) -> Unit,
    initialTab: Int = 0,
    glassEnabled: Boolean = true,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The pager always has two pages, and initialTab picks the one shown first.
    val pagerState = rememberPagerState(initialPage = initialTab) { 2 }
    // The search button at the top flips this flag and empties the query on every toggle, so
    // closing search also drops the filter.
    val searchOpen = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    // The favorite in the editor: its index, -1 for a new one; null while the editor is closed.
    val editing = remember { mutableStateOf<Int?>(null) }
    // The favorite waiting for delete confirmation. A non-null value opens the delete dialog
    // further down.
    val pendingDelete = remember { mutableStateOf<Favorite?>(null) }
    val actionsOpen = remember { mutableStateOf(false) }
    val clearMenuOpen = remember { mutableStateOf(false) }
    // A clear range waiting for confirmation. A non-null value opens the confirm dialog that shows
    // how many entries will go.
    val pendingClear = remember { mutableStateOf<ClearRange?>(null) }
    val glassActive = rememberGlassActive(glassEnabled)
    val backdrop = rememberLayerBackdrop()
    // With glass off, the top bar and dialogs get a null backdrop, while the column below still
    // records into backdrop through layerBackdrop.
    val glassBackdrop = if (glassActive) backdrop else null
    val scrollBehavior = MiuixScrollBehavior()
    // CreateDocument asks for a text/html file. A cancelled picker hands null to exportFavorites,
    // which then does nothing.
    val exporter = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/html")) { uri ->
        exportFavorites(context, favorites, uri)
    }
    // OpenDocument returns the chosen file's Uri, or null if the picker is cancelled.
    val importer = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        importFavorites(context, favorites, uri)
    }
    // This is recomputed on each recomposition from the pager. It picks the title, the second
    // action button, and whether the add button shows.
    val onBookmarks = pagerState.currentPage == 0

    Box(Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                PageGlassTopBar(
                    title = if (onBookmarks) "书签" else "历史",
                    backdrop = glassBackdrop,
                    glassActive = glassActive,
                    scrollBehavior = scrollBehavior,
                    onBack = onBack,
                    actions = {
                        IconButton(onClick = { searchOpen.value = !searchOpen.value; query.value = "" }, content = asFunction(singletons.`getLambda$_812137416$app`()))
                        if (onBookmarks) {
                            // Opens the bookmark actions dialog for export and import.
                            IconButton(onClick = { actionsOpen.value = true }, content = asFunction(singletons.`getLambda$_1750392999$app`()))
                        } else {
                            // Disabled while history is empty, so the clear menu cannot open on an
                            // empty list.
                            IconButton(onClick = { clearMenuOpen.value = true }, enabled = history.items.isNotEmpty(), content = asFunction(singletons.`getLambda$_1459848816$app`()))
                        }
                    },
                )
            },
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { padding ->
            Column(
                Modifier
                    .fillMaxSize()
                    .layerBackdrop(backdrop)
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .background(MiuixTheme.colorScheme.background)
                    .padding(top = padding.calculateTopPadding()),
            ) {
                // Each label takes an equal share of the row. A tap launches animateToLibraryPage
                // in the screen's coroutine scope because pager scrolling suspends, and the
                // current page's label is drawn in the primary color.
                Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
                    listOf("书签", "历史").forEachIndexed { index, label ->
                        Text(
                            label,
                            modifier = Modifier
                                .weight(1f)
                                .clickable { scope.launch { animateToLibraryPage(pagerState, index) } }
                                .padding(vertical = 10.dp)
                                .testTag("library-tab-$index"),
                            color = if (pagerState.currentPage == index) MiuixTheme.colorScheme.primary else MiuixTheme.colorScheme.onSurfaceVariantSummary,
                            fontSize = 15.sp,
                        )
                    }
                }
                // The field is composed only while search is open. Its text stays in query, so
                // both pages filter by the same string.
                if (searchOpen.value) {
                    TextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).testTag("library-search"),
                        label = "搜索",
                        singleLine = true,
                    )
                }
                // Each page gets the trimmed query, so a query of only spaces counts as empty and
                // shows everything.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
                    TabPage(page, favorites, history, query.value.trim(), onOpen, editing, pendingDelete)
                }
            }
        }
        // The add button exists only on the bookmarks page. Setting editing to -1 opens
        // FavoriteEditor for a new favorite.
        if (onBookmarks) {
            IconButton(
                onClick = { editing.value = -1 },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .navigationBarsPadding()
                    .padding(20.dp)
                    .background(MiuixTheme.colorScheme.primary, RoundedCornerShape(50))
                    .size(56.dp),
            ) {
                Icon(Icons.Rounded.Add, "新建书签", tint = MiuixTheme.colorScheme.onPrimary)
            }
        }
    }
    // The editor sits outside the Box. Its dialog opens whenever editing is non-null, whether set
    // by the add button or by an edit icon in TabPage.
    FavoriteEditor(favorites, editing, glassBackdrop, glassActive)
    // Read once, so the dialog's subtitle and the delete button act on the same favorite.
    val deleting = pendingDelete.value
    AppDialog(deleting != null, { pendingDelete.value = null }, glassBackdrop, glassActive, "删除书签", deleting?.name) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DialogTextButton("取消", { pendingDelete.value = null }, Modifier.weight(1f))
            // deleteFavorite removes the favorite and clears pendingDelete, which closes this
            // dialog.
            DialogTextButton("删除", { deleteFavorite(favorites, deleting, pendingDelete) }, Modifier.weight(1f), destructive = true)
        }
    }
    AppDialog(actionsOpen.value, { actionsOpen.value = false }, glassBackdrop, glassActive, "书签操作") {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The actions dialog closes before the picker opens, and the picker suggests
            // bookmarks.html as the file name.
            DialogTextButton("导出为 HTML", { actionsOpen.value = false; exporter.launch("bookmarks.html") }, Modifier.fillMaxWidth())
            DialogTextButton("从 Chrome / Firefox 导入", {
                actionsOpen.value = false
                importer.launch(arrayOf("text/html", "*/*"))
            }, Modifier.fillMaxWidth())
            DialogTextButton("取消", { actionsOpen.value = false }, Modifier.fillMaxWidth())
        }
    }
    AppDialog(clearMenuOpen.value, { clearMenuOpen.value = false }, glassBackdrop, glassActive, "清空历史") {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each ClearRange entry gets one button. Its pick carries the range and pendingClear,
            // and clearMenuOpen fills both menu slots, so here the clear menu is the one that
            // closes.
            ClearRange.entries.forEach { range ->
                val pick = BrowserTaskInvoker(2).also { it.request = range; it.scope = pendingClear; it.context = clearMenuOpen; it.state = clearMenuOpen }
                DialogTextButton(range.label, { pick.invoke() }, Modifier.fillMaxWidth())
            }
            DialogTextButton("取消", { clearMenuOpen.value = false }, Modifier.fillMaxWidth())
        }
    }
    val clearing = pendingClear.value
    // A range with millis counts only the entries within it, a null millis means the whole list,
    // and no pending range gives 0. For example, a null-millis range over 40 entries shows 将删除 40
    // 条历史记录.
    val clearCount = clearing?.let { range -> range.millis?.let { history.countWithin(it) } ?: history.items.size } ?: 0
    AppDialog(clearing != null, { pendingClear.value = null }, glassBackdrop, glassActive, clearing?.label, "将删除 $clearCount 条历史记录") {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DialogTextButton("取消", { pendingClear.value = null }, Modifier.weight(1f))
            // clearHistory applies the range and clears pendingClear in one step.
            DialogTextButton("清除", { clearHistory(history, clearing, pendingClear) }, Modifier.weight(1f), destructive = true)
        }
    }
}

/** One page of the library: 0 the bookmarks, 1 the history, each filtered by [query]. */
@Composable
private fun TabPage(
    page: Int,
    favorites: FavoritesStore,
    history: HistoryStore,
    query: String,
    onOpen: (String) -> Unit,
    editing: MutableState<Int?>,
    pendingDelete: MutableState<Favorite?>,
) {
    // The extra space at the list's end lets the last rows scroll out from under the floating add
    // button.
    LazyColumn(Modifier.fillMaxSize().testTag("library-list"), contentPadding = PaddingValues(bottom = 88.dp)) {
        if (page == 0) {
            // Groups keep the store's order, and each is paired with its matching favorites.
            // Groups left with no match are dropped, so searching "wiki" hides every group without
            // a wiki entry.
            val groups = favorites.groups()
                .map { group -> group to favorites.itemsIn(group).filter { matches(query, it.name, it.url) } }
                .filter { it.second.isNotEmpty() }
            // With nothing left, one of two constant placeholders shows: one when the store has no
            // favorites at all, the other when favorites exist but none match.
            if (groups.isEmpty()) {
                item { Column(content = asFunction(if (favorites.items.isEmpty()) singletons.`getLambda$986423417$app`() else singletons.`getLambda$636974114$app`())) }
            }
            groups.forEach { (group, items) ->
                item {
                    // Each group is a single lazy item, its header plus one card holding all of
                    // its rows.
                    SmallTitle(group)
                    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp), insideMargin = PaddingValues(0.dp)) {
                        items.forEach { favorite ->
                            EntryRow(favorite.name, favorite.url, { onOpen(favorite.url) }) {
                                // The editor works on an index into favorites.items, so the
                                // filtered favorite is looked up with indexOf. That finds the
                                // first entry equal to it.
                                IconButton(onClick = { editing.value = favorites.items.indexOf(favorite) }) {
                                    Icon(Icons.Rounded.Edit, "编辑", Modifier.size(20.dp))
                                }
                                // This only marks the favorite. The dialog in HistoryScreen
                                // removes it after confirmation.
                                IconButton(onClick = { pendingDelete.value = favorite }) {
                                    Icon(Icons.Rounded.Delete, "删除", Modifier.size(20.dp))
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Entries keep the store's order and are filtered by the same title-or-URL match as
            // bookmarks.
            val entries = history.items.filter { matches(query, it.title, it.url) }
            if (entries.isEmpty()) {
                // The empty text tells "no history yet" apart from "no match for this query".
                item { EmptyText(if (query.isEmpty()) "还没有历史记录" else "没有匹配的记录") }
            } else {
                // When there are entries, a constant header item comes before them.
                item { Column(content = asFunction(singletons.`getLambda$360396256$app`())) }
            }
            // Items are keyed by URL through historyItemAt, so keys stay unique only while the
            // store holds each URL once.
            items(entries.size, key = { historyItemAt(entries, it) }) { index ->
                val entry = entries[index]
                // History rows add the formatted visit time as a third line.
                EntryRow(entry.title, entry.url, { onOpen(entry.url) }, formatVisit(entry.time)) {
                    // History entries are removed right away, with no confirmation, by URL through
                    // onHistoryEntry.
                    IconButton(onClick = { onHistoryEntry(history, entry) }) {
                        Icon(Icons.Rounded.Delete, "删除", Modifier.size(20.dp))
                    }
                }
            }
        }
    }
}

/**
 * A clickable row with the favicon, then the title and URL cut to one line each, an optional time,
 * and the trailing actions. The icon buttons in actions handle their own taps apart from the row's
 * click.
 */
@Composable
private fun EntryRow(title: String, url: String, onClick: () -> Unit, time: String? = null, actions: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 16.dp, end = 4.dp, top = 10.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SiteFavicon(url)
        // Weight 1f gives the text column all the leftover width, which keeps the actions at the
        // end.
        Column(Modifier.weight(1f)) {
            Text(title, color = MiuixTheme.colorScheme.onSurface, fontSize = 15.sp, maxLines = 1)
            Text(url, color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 12.sp, maxLines = 1)
            if (time != null) Text(time, color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 11.sp)
        }
        actions()
    }
}

@Composable
private fun EmptyText(text: String) {
    Text(text, Modifier.padding(24.dp), color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 13.sp)
}

/**
 * The editor for a new favorite (index -1) or the one at the edited index. With [shown], the browser page's
 * tab, it adds that page (its title and address prefilled) and saves through BrowserOrHistoryInvoker kind 0;
 * [buttons] draws 取消 and 保存 around the save it is handed.
 */
@Composable
internal fun FavoriteEditor(
    favorites: FavoritesStore,
    editing: MutableState<Int?>,
    backdrop: com.kyant.backdrop.Backdrop?,
    glassActive: Boolean,
    shown: BrowserTab? = null,
    buttons: @Composable RowScope.(save: () -> Unit) -> Unit = { save ->
        DialogTextButton("取消", { editing.value = null }, Modifier.weight(1f))
        DialogTextButton("保存", save, Modifier.weight(1f), primary = true)
    },
) {
    // A null index means the editor is closed. For -1, or an index outside the list, current is
    // null and the dialog edits a new favorite.
    val index = editing.value
    val current = index?.let { favorites.items.getOrNull(it) }
    // Keyed by index and shown, so the fields refill when another favorite or tab is opened. They
    // prefill from the stored favorite, else from the shown tab, else empty.
    val name = remember(index, shown) { mutableStateOf(current?.name ?: shown?.title.orEmpty()) }
    val url = remember(index, shown) { mutableStateOf(current?.url ?: shown?.url.orEmpty()) }
    // New favorites start in GROUP_PERSONAL unless the user types another group.
    val group = remember(index, shown) { mutableStateOf(current?.group ?: Favorite.GROUP_PERSONAL) }
    // A shown tab takes precedence. Otherwise a missing favorite means new, and an existing one
    // means edit.
    val title = if (shown != null) "添加书签" else if (current == null) "新建书签" else "编辑书签"
    AppDialog(index != null, { editing.value = null }, backdrop, glassActive, title) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TextField(name.value, { name.value = it }, Modifier.fillMaxWidth().testTag("favorite-name"), label = "名称", singleLine = true)
            TextField(url.value, { url.value = it }, Modifier.fillMaxWidth().testTag("favorite-url"), label = "网址", singleLine = true)
            TextField(group.value, { group.value = it }, Modifier.fillMaxWidth().testTag("favorite-group"), label = "分组", singleLine = true)
            Spacer(Modifier.height(4.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The save object is kind 0 with a shown tab and kind 1 otherwise. The name and
                // url states are attached to it, and its callback passes them to submitFavorite.
                val save = unnamed.BrowserOrHistoryInvoker((if (shown != null) 0 else 1).toByte()).also {
                    // group.value is read when the callback runs, so the group text typed last is
                    // saved.
                    it.state = biCallbackOf<String, String> { n, u -> submitFavorite(favorites, editing, n, u, group.value) }
                    it.onBack = name
                    it.onOpen = url
                }
                // The save object is handed to buttons as a plain function. The default draws 取消
                // and 保存 side by side.
                buttons(asFunction(save))
            }
        }
    }
}

private fun matches(query: String, title: String, url: String): Boolean =
    query.isEmpty() || title.contains(query, ignoreCase = true) || url.contains(query, ignoreCase = true)

/**
 * A new formatter is built on each call with the device locale. The epoch-millis time comes out
 * as, for example, 2024-05-01 09:30.
 */
private fun formatVisit(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

/** The list key of the history entry at [index]: its URL, which the store keeps once. */
internal fun historyItemAt(entries: List<HistoryEntry>, index: Int): Any = entries[index].url

/**
 * The entry is removed by URL, the same value the list uses as its key.
 */
internal fun onHistoryEntry(history: HistoryStore, entry: HistoryEntry) {
    history.remove(entry.url)
}

/** The favorite editor's save button: hands the edited name and address to [onSave]. */
fun submitFavorite(onSave: (String, String) -> Unit, name: MutableState<String>, url: MutableState<String>): Any {
    // Both states are read only when save is pressed, so the latest typed text is saved. Returning
    // Unit lets this serve where an Any result is expected.
    onSave(name.value, url.value)
    return Unit
}

/** Saves the editor's fields as a new favorite or over the edited one, then closes the editor. */
internal fun submitFavorite(favorites: FavoritesStore, editing: MutableState<Int?>, name: String, url: String, group: String) {
    // Nothing happens if the editor is already closed. A blank URL such as "  " refuses the save
    // and leaves the editor open with its text.
    val index = editing.value ?: return
    if (url.isBlank()) return
    // A negative index adds a new favorite, and any other index overwrites that position.
    if (index < 0) favorites.add(name, url, group) else favorites.update(index, name, url, group)
    // The editor closes only after the store call has run.
    editing.value = null
}

internal fun deleteFavorite(favorites: FavoritesStore, favorite: Favorite?, pendingDelete: MutableState<Favorite?>) {
    // A null favorite only closes the dialog. Otherwise the favorite is removed at the position
    // indexOf finds for it.
    if (favorite != null) favorites.remove(favorites.items.indexOf(favorite))
    pendingDelete.value = null
}

/**
 * A range picked from the clear menu (through BrowserTaskInvoker kind 2) waits for its confirmation; [clearMenuOpen]
 * and [menuOpen], the menu the pick came through, close.
 */
internal fun confirmClearRange(range: ClearRange, pendingClear: MutableState<ClearRange?>, clearMenuOpen: MutableState<Boolean>, menuOpen: MutableState<Boolean>): Any {
    // Both menus close before the range is set, so only the confirm dialog is left open.
    clearMenuOpen.value = false
    menuOpen.value = false
    pendingClear.value = range
    return Unit
}

private fun clearHistory(history: HistoryStore, range: ClearRange?, pendingClear: MutableState<ClearRange?>) {
    // A null millis clears all history, and a set one clears only within that span. A null range
    // just closes the dialog.
    val millis = range?.millis
    if (range != null) {
        if (millis == null) history.clear() else history.clearWithin(millis)
    }
    pendingClear.value = null
}

private fun exportFavorites(context: Context, favorites: FavoritesStore, uri: Uri?) {
    // A null Uri means the picker was cancelled, so no toast is shown.
    if (uri == null) return
    // A null stream from openOutputStream throws at !!, and runCatching turns that, like any write
    // error, into "导出失败". The use call closes the stream either way.
    val written = runCatching {
        context.contentResolver.openOutputStream(uri)!!.use { it.write(favorites.exportNetscapeHtml().toByteArray()) }
    }.isSuccess
    // The toast reports the store's favorite count, not what the file holds.
    Toast.makeText(context, if (written) "已导出 ${favorites.items.size} 个书签" else "导出失败", Toast.LENGTH_SHORT).show()
}

private fun importFavorites(context: Context, favorites: FavoritesStore, uri: Uri?) {
    if (uri == null) return
    val added = runCatching {
        // The whole file is read as UTF-8 text. Whatever importNetscapeHtml returns becomes the
        // count in the toast, and any exception turns it into null, which shows "导入失败".
        context.contentResolver.openInputStream(uri)!!.use { favorites.importNetscapeHtml(it.readBytes().toString(Charsets.UTF_8)) }
    }.getOrNull()
    Toast.makeText(context, if (added != null) "已导入 $added 个书签" else "导入失败", Toast.LENGTH_SHORT).show()
}

/** The page's constant icons and texts, composed once in ComposableSingletons$HistoryScreenKt. */
private val singletons get() = `ComposableSingletons$HistoryScreenKt`.INSTANCE
