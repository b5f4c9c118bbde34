/*
 * Builds the userscript management screen: a glass top bar with an overflow menu, an auto-update
 * dropdown, two switches for where scripts run, the installed list, recommended built-in scripts
 * and a floating button for new scripts. ExtensionsScreen keeps all of its UI state in remembered
 * MutableState holders and hands them to the small top-level functions below, which write them, so
 * dialogs open and close by flipping these values. Script changes go through ExtensionStore and
 * switch changes through AppSettings. Network work (single update, update all, built-in install,
 * URL import) runs in the screen's coroutine scope and reports back by toast. Busy flags are set
 * before each launch and cleared when its coroutine ends, which blocks a second start of the same
 * job.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Code
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.FileDownload
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.IconButton
import top.yukonga.miuix.kmp.basic.MiuixScrollBehavior
import top.yukonga.miuix.kmp.basic.Scaffold
import top.yukonga.miuix.kmp.basic.SmallTitle
import top.yukonga.miuix.kmp.basic.Switch
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.basic.TextField
import top.yukonga.miuix.kmp.extra.SuperDropdown
import top.yukonga.miuix.kmp.extra.SuperSwitch
import top.yukonga.miuix.kmp.theme.MiuixTheme
import unnamed.MultiScreenInvoker

/**
 * glassEnabled feeds rememberGlassActive; when that reports inactive, the glass buttons get a null
 * backdrop and the dropdown and popup get a null haze state.
 */
@Composable
fun ExtensionsScreen(
    store: ExtensionStore,
    settings: AppSettings,
    onBack: () -> Unit,
    glassEnabled: Boolean = true,
) {
    // Script being edited. A non-null value opens ScriptDialog in edit mode, while editorOpen
    // opens it for a new script, so both must be cleared for the dialog to close.
    val editing = remember { mutableStateOf<UserScript?>(null) }
    val editorOpen = remember { mutableStateOf(false) }
    val importSheetOpen = remember { mutableStateOf(false) }
    // Ids of scripts with a single update running. updateScript adds and removes ids by assigning
    // a new set, so each change is a state write that recomposes the affected rows.
    val updatingIds = remember { mutableStateOf(emptySet<String>()) }
    // Same pattern, keyed by a built-in's userScriptUrl; it drives the "安装中…" label and disables
    // that card's button.
    val installingUrls = remember { mutableStateOf(emptySet<String>()) }
    // Read and written only by importUrl, which returns early while this is true, so a second URL
    // import cannot start before the first ends.
    val importBusy = remember { mutableStateOf(false) }
    // Read by updateAllButton to relabel and disable the batch update entry while checkAllUpdates
    // runs.
    val updatingAll = remember { mutableStateOf(false) }
    // Script awaiting delete confirmation; the delete dialog is shown exactly while this is
    // non-null.
    val pendingDelete = remember { mutableStateOf<UserScript?>(null) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val hazeState = rememberHazeState()
    val backdrop = rememberLayerBackdrop()
    // With glass inactive, glassBackdrop is null and the glass buttons are built without a
    // backdrop, while the column below still records into backdrop.
    val glassBackdrop = if (rememberGlassActive(glassEnabled)) backdrop else null
    val glassActive = rememberGlassActive(glassEnabled)
    // Read once, so the dialog summary and the buttons built by scriptItem refer to the same
    // script in this composition.
    val deleting = pendingDelete.value
    val listState = rememberLazyListState()
    val scrollBehavior = MiuixScrollBehavior()
    val topBarScrolled = rememberTopBarScrolled(scrollBehavior)
    val menuOpen = remember { mutableStateOf(false) }
    // Menu button bounds in root coordinates, refreshed by onGloballyPositioned; it is Rect.Zero
    // until the button is first laid out.
    val menuAnchor = remember { mutableStateOf(Rect.Zero) }
    // OpenDocument yields null when the user cancels the picker, and onFilePicked returns early in
    // that case.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        onFilePicked(scope, store, context, uri)
    }

    // The outer box lets AnchoredPopup sit over the whole Scaffold, top bar included, rather than
    // inside its content.
    Box(Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                PageGlassTopBar(
                    title = "脚本",
                    hazeState = hazeState,
                    glassActive = glassActive,
                    scrollBehavior = scrollBehavior,
                    onBack = onBack,
                    actions = {
                        LiquidGlassButton(
                            onClick = { menuOpen.value = true },
                            backdrop = glassBackdrop,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .onGloballyPositioned { menuAnchor.value = it.boundsInRoot() },
                            scrolled = topBarScrolled,
                        ) {
                            Icon(Icons.Rounded.MoreVert, contentDescription = null)
                        }
                    },
                    navigationIcon = {
                        LiquidGlassBackButton(glassBackdrop, topBarScrolled, onBack)
                    },
                )
            },
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { padding ->
            Box(Modifier.fillMaxSize()) {
                // The column is the haze source and the layer backdrop that the glass bar, dialogs
                // and button sample. It also passes nested scroll to scrollBehavior, so list
                // scrolling drives the top bar's scrolled state.
                Column(
                    Modifier
                        .fillMaxSize()
                        .hazeSource(hazeState)
                        .layerBackdrop(backdrop)
                        .nestedScroll(scrollBehavior.nestedScrollConnection)
                        .background(MiuixTheme.colorScheme.background)
                ) {
                    // Snapshot of the store's items, so the indices used by items(scripts.size)
                    // below index the same list for this whole composition.
                    val scripts = store.items.toList()
                    // 隐藏已按地址安装过的内置脚本
                    val builtins = BUILTIN_SCRIPTS.filter { builtin ->
                        store.items.none { builtin.userScriptUrl.isNotBlank() && it.sourceUrl == builtin.userScriptUrl }
                    }
                    // Top padding is the Scaffold's top padding plus 8dp. Bottom padding is the
                    // navigation bar inset plus 88dp, so the last rows can scroll clear of the
                    // floating button at the bottom end.
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(
                            top = padding.calculateTopPadding() + 8.dp,
                            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 88.dp,
                        ),
                    ) {
                        item {
                            Card(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                                insideMargin = PaddingValues(0.dp),
                            ) {
                                // Four modes map to indices 0 to 3, and the stored value is
                                // clamped before display: a stored 5 shows "每周" and -1 shows "手动".
                                // A pick passes its index unchanged to setAutoUpdateMode.
                                SuperDropdown(
                                    title = "自动更新脚本",
                                    items = listOf("手动", "每天", "每 3 天", "每周"),
                                    selectedIndex = store.autoUpdate.coerceIn(0, 3),
                                    onSelectedIndexChange = { setAutoUpdateMode(store, it) },
                                    hazeState = if (glassActive) hazeState else null,
                                )
                            }
                        }
                        item { Spacer(Modifier.height(12.dp)) }
                        item {
                            Card(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                                insideMargin = PaddingValues(0.dp),
                            ) {
                                // Both switches write straight to AppSettings. Their summaries say
                                // the change applies only after a page reload or reopening, so
                                // nothing here refreshes running pages.
                                SuperSwitch(
                                    title = "在无痕浏览中启用",
                                    summary = "关闭后无痕标签不运行脚本，切换后刷新页面生效",
                                    checked = settings.scriptsInIncognito,
                                    onCheckedChange = { setScriptsInIncognito(settings, it) },
                                )
                                SuperSwitch(
                                    title = "在轻应用 / 桌面快捷方式中启用",
                                    summary = "关闭后从桌面图标打开的页面不运行脚本，重新打开生效",
                                    checked = settings.scriptsInWebApp,
                                    onCheckedChange = { setScriptsInWebApp(settings, it) },
                                )
                            }
                        }
                        item { SmallTitle("已安装") }
                        // Only the placeholder text is added for an empty store; the "已安装" header
                        // above stays.
                        if (scripts.isEmpty()) {
                            item {
                                Text(
                                    "还没有脚本",
                                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                                    color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                                    fontSize = 13.sp,
                                )
                            }
                        }
                        // Items are addressed by position, so the remembered info below belongs to
                        // whichever script sits at this index.
                        items(scripts.size) { index ->
                            val script = scripts[index]
                            // The code is parsed only when it changes, keeping the trimmed
                            // version, the description and the host that fallbackIconHost derives
                            // for the icon.
                            val info = remember(script.code) {
                                val meta = UserscriptEngine.parse(script.code)
                                ScriptListInfo(
                                    meta.version.trim(),
                                    meta.description,
                                    UserscriptEngine.fallbackIconHost(meta),
                                )
                            }
                            // A row counts as updating while its id is in updatingIds; the
                            // callbacks route to the helpers below, which write the screen's state
                            // holders.
                            scriptListItem(
                                script = script,
                                info = info,
                                updating = script.id in updatingIds.value,
                                onClick = { selectScript(script, editing) },
                                onToggle = { setScriptEnabled(store, script, it) },
                                onUpdate = { updateScript(script, scope, updatingIds, store, context) },
                                onDelete = { requestDelete(script, pendingDelete) },
                                index = index,
                            )
                        }
                        // Header and section are left out entirely once every built-in is hidden
                        // by the filter above.
                        if (builtins.isNotEmpty()) {
                            item { SmallTitle("推荐脚本") }
                            items(builtins.size) { index ->
                                val script = builtins[index]
                                BuiltinScriptCard(
                                    script = script,
                                    installing = script.userScriptUrl in installingUrls.value,
                                    onInstall = { installBuiltin(script, store, scope, installingUrls, context) },
                                )
                            }
                        }
                        item { Spacer(Modifier.height(12.dp)) }
                    }
                }
                // Sets only editorOpen, so editing stays null and ScriptDialog opens empty, titled
                // "新建脚本".
                LiquidGlassFab(
                    { openEditor(editorOpen) },
                    glassBackdrop,
                    Modifier
                        .align(Alignment.BottomEnd)
                        .navigationBarsPadding()
                        .padding(20.dp),
                    true,
                ) {
                    Icon(Icons.Rounded.Add, contentDescription = null)
                }
            }
            // Dismissing without confirming clears pendingDelete, which hides the dialog again.
            GlassDialog(
                onDismissRequest = { clearSelectedScript(pendingDelete) },
                show = deleting != null,
                hazeState = hazeState,
                title = "删除脚本",
                summary = deleting?.name,
            ) {
                // The buttons close the dialog by clearing pendingDelete, either alone or after
                // removing the script.
                scriptItem(deleting, store, pendingDelete)
            }
            // onImport receives a trimmed non-blank URL; onPickFile closes this dialog before the
            // system picker opens.
            ImportDialog(
                show = importSheetOpen.value,
                hazeState = hazeState,
                onDismiss = { closeImportSheet(importSheetOpen) },
                onImport = { url -> onImportUrlConfirmed(importBusy, scope, importSheetOpen, context, store, url) },
                onPickFile = { pickScriptFile(filePicker, importSheetOpen) },
            )
            // Shown while either flag holds. script is null for a new script, which also decides
            // the title and whether the enabled switch appears.
            ScriptDialog(
                show = editorOpen.value || editing.value != null,
                script = editing.value,
                hazeState = hazeState,
                onDismiss = { dismissEditor(editorOpen, editing) },
                onSave = { name, code, enabled, match ->
                    saveScript(store, editing, editorOpen, name, code, enabled, match)
                },
            )
        }
        // The anchor is a zero-height rect on the button's bottom edge: bounds of left 300, top
        // 40, right 348, bottom 88 become (300, 88, 348, 88).
        AnchoredPopup(
            show = menuOpen.value,
            onDismissRequest = { closeMenu(menuOpen) },
            // 菜单锚定在按钮底边
            anchor = Rect(
                menuAnchor.value.left,
                menuAnchor.value.bottom,
                menuAnchor.value.right,
                menuAnchor.value.bottom,
            ),
            hazeState = if (glassActive) hazeState else null,
            content = asFunction(
                MultiScreenInvoker(1.toByte()).also {
                    // These six fields receive store, context, scope, menuOpen, importSheetOpen
                    // and updatingAll, the same values in the same order as updateAllButton's
                    // parameters.
                    it.syntheticOwnerA = store
                    it.syntheticOwnerB = context
                    it.syntheticOwnerC = scope
                    it.syntheticOwnerD = menuOpen
                    it.syntheticOwnerE = importSheetOpen
                    it.syntheticOwnerF = updatingAll
                },
            ),
        )
    }
}

/** The scripts menu: import (opens the import dialog) and update all (disabled while it runs). */
@Composable
internal fun updateAllButton(
    store: ExtensionStore,
    context: android.content.Context,
    scope: CoroutineScope,
    menuOpen: MutableState<Boolean>,
    importSheetOpen: MutableState<Boolean>,
    updatingAll: MutableState<Boolean>,
    column: ColumnScope,
): Any {
    // Closes the menu first and then opens the import dialog, so the popup and the dialog are
    // never both shown.
    PopupMenuItem(
        text = "导入脚本",
        onClick = {
            menuOpen.value = false
            importSheetOpen.value = true
        },
        icon = Icons.Rounded.FileDownload,
    )
    // While updatingAll is true the entry reads "更新中…" and is disabled, so the batch update cannot
    // be started twice from the menu.
    PopupMenuItem(
        text = if (updatingAll.value) "更新中…" else "全部更新",
        onClick = { checkAllUpdates(store, scope, updatingAll, menuOpen, context) },
        icon = Icons.Rounded.Refresh,
        enabled = !updatingAll.value,
    )
    // Returns Unit typed as Any, the same shape as the other Any-returning composables in this
    // file.
    return Unit
}

/** The delete dialog's buttons for [deleting]: cancel, or delete it from [store]. */
@Composable
internal fun scriptItem(deleting: UserScript?, store: ExtensionStore, pendingDelete: MutableState<UserScript?>): Any {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Cancel only clears pendingDelete; the script stays in the store.
        DialogButton(
            onClick = { clearSelectedScript(pendingDelete) },
            modifier = Modifier.weight(1f),
        ) {
            Text("取消")
        }
        // confirmDeleteScript removes by id only when deleting is non-null, then clears
        // pendingDelete, so the dialog closes either way.
        DialogButton(
            onClick = { confirmDeleteScript(deleting, store, pendingDelete) },
            modifier = Modifier.weight(1f),
            style = DialogButtonStyle.Destructive,
        ) {
            Text("删除")
        }
    }
    return Unit
}

/**
 * Recommended script row: a generic code icon, the name, a description of up to two lines and an
 * install button. While installing, the button is disabled and relabelled, which adds to the
 * installingUrls guard in installBuiltin.
 */
@Composable
private fun BuiltinScriptCard(script: BuiltinScript, installing: Boolean, onInstall: (BuiltinScript) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(bottom = 8.dp),
        insideMargin = PaddingValues(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(30.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(MiuixTheme.colorScheme.primary.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Rounded.Code,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MiuixTheme.colorScheme.primary,
                )
            }
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(script.name, color = MiuixTheme.colorScheme.onSurface, fontSize = 15.sp)
                Spacer(Modifier.height(2.dp))
                Text(
                    script.description,
                    color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                    fontSize = 11.sp,
                    maxLines = 2,
                )
            }
            Spacer(Modifier.width(8.dp))
            TextButton(
                text = if (installing) "安装中…" else "安装",
                onClick = { onInstall(script) },
                enabled = !installing,
                minHeight = 30.dp,
                colors = ButtonDefaults.textButtonColorsPrimary(),
            )
        }
    }
}

/**
 * Card shell for an installed script, with the same horizontal padding and 8dp bottom gap as
 * BuiltinScriptCard so both sections line up. Its content comes from asFunction over an
 * ExtensionItemInvoker loaded with the script, its parsed info, the four callbacks wrapped by
 * callbackOf or valueCallbackOf, and the updating flag.
 */
@Composable
private fun ScriptCard(
    script: UserScript,
    info: ScriptListInfo,
    updating: Boolean,
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onUpdate: () -> Unit,
    onDelete: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(bottom = 8.dp),
        insideMargin = PaddingValues(14.dp),
        content = asFunction(
            ExtensionItemInvoker().also {
                it.script = script
                it.info = info
                it.onToggle = callbackOf(onClick)
                it.onUpdate = valueCallbackOf(onToggle)
                it.onDelete = callbackOf(onUpdate)
                it.onEdit = callbackOf(onDelete)
                it.enabled = updating
            },
        ),
    )
}

/**
 * The item of the installed list at [index]: the script's card, drawn through the restart-style
 * invoker the list builds for it. The callbacks are the card's own: [onClick] opens the editor,
 * [onToggle] switches the script, [onUpdate] fetches it again, [onDelete] asks to delete it.
 */
@Composable
internal fun scriptListItem(
    script: UserScript,
    info: ScriptListInfo,
    updating: Boolean,
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onUpdate: () -> Unit,
    onDelete: () -> Unit,
    index: Int,
) {
    // Builds the item's content lambda from an ExtensionListInvoker loaded with the same values as
    // ScriptCard's invoker plus index, then calls it at once below.
    val item: @Composable () -> Unit = asFunction(
        ExtensionListInvoker().also {
            it.script = script
            it.info = info
            it.enabled = updating
            it.onToggle = callbackOf(onClick)
            it.onUpdate = valueCallbackOf(onToggle)
            it.onDelete = callbackOf(onUpdate)
            it.onEdit = callbackOf(onDelete)
            it.index = index
        },
    )
    item()
}

/** The installed script's card; [index] is the item's place in the list, which the card itself does not show. */
@Composable
internal fun scriptCard(
    script: UserScript,
    info: ScriptListInfo,
    updating: Boolean,
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onUpdate: () -> Unit,
    onDelete: () -> Unit,
    index: Int,
): Any {
    // Forwards every argument except index, which ScriptCard does not take.
    ScriptCard(script, info, updating, onClick, onToggle, onUpdate, onDelete)
    return Unit
}

/** The card's content: icon, name and version, status and description (opening the editor), switch, update and delete. */
@Composable
internal fun scriptCardContent(
    script: UserScript,
    info: ScriptListInfo,
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onUpdate: () -> Unit,
    onDelete: () -> Unit,
    updating: Boolean,
    scope: ColumnScope,
): Any {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon is resolved from the script's own icon value, its source URL and the host
        // parsed from its metadata.
        ScriptIcon(script.icon, script.sourceUrl, info.iconHost)
        Spacer(Modifier.width(10.dp))
        // Only the text column opens the editor, so taps on the switch and icon buttons do not.
        Column(
            Modifier
                .weight(1f)
                .clickable { onClick() }
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    script.name,
                    modifier = Modifier.weight(1f, fill = false),
                    color = MiuixTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // A blank version shows nothing; "1.2" is shown as "v1.2", while "V2" is kept as
                // is because the check ignores case.
                if (info.version.isNotEmpty()) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        if (info.version.startsWith("v", ignoreCase = true)) info.version else "v" + info.version,
                        color = MiuixTheme.colorScheme.onSurface,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                    )
                }
            }
            Spacer(Modifier.height(2.dp))
            // An error only counts as a failure while no update is running, so starting a retry
            // hides the previous failure text and its error colour.
            val failed = script.error.isNotBlank() && !updating
            // The first match wins: a script that is updating and has an error shows "正在更新…". A
            // local script with updatedAt 0 shows "本地脚本", because the blank source is checked
            // before the timestamp.
            val status = when {
                updating -> "正在更新…"
                failed -> "更新失败：" + script.error
                script.sourceUrl.isBlank() -> "本地脚本"
                script.updatedAt == 0L -> "尚未更新，点右侧刷新"
                else -> "更新于 " + formatTime(script.updatedAt)
            }
            Text(
                status,
                color = if (failed) MiuixTheme.colorScheme.error else MiuixTheme.colorScheme.onSurfaceVariantSummary,
                fontSize = 12.sp,
                maxLines = 2,
            )
            // The description falls back to the source URL. If both are blank, the first 60
            // characters of the code are shown with line breaks turned into spaces.
            val description = info.description.ifBlank { script.sourceUrl }
            Text(
                if (description.isBlank()) script.code.take(60).replace("\n", " ") else description,
                color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                fontSize = 11.sp,
                maxLines = 1,
            )
        }
        // The switch toggles the stored script directly through onToggle, without going through
        // the editor.
        Switch(checked = script.enabled, onCheckedChange = onToggle)
        // Refresh is offered only for scripts with a source URL, since an update fetches that URL
        // again.
        if (script.sourceUrl.isNotBlank()) {
            IconButton(onClick = onUpdate) {
                Icon(Icons.Rounded.Refresh, contentDescription = null)
            }
        }
        // Delete only records the request; the confirmation dialog does the removal.
        IconButton(onClick = onDelete) {
            Icon(Icons.Rounded.Delete, contentDescription = null)
        }
    }
    return Unit
}

/**
 * Shows the bitmap from rememberRemoteIcon cropped to fill a 30dp rounded box, or the tinted code
 * glyph while that bitmap is null, matching the built-in cards.
 */
@Composable
private fun ScriptIcon(icon: String, sourceUrl: String, iconHost: String) {
    val bitmap = rememberRemoteIcon(icon, sourceUrl, iconHost)
    Box(
        Modifier
            .size(30.dp)
            .clip(RoundedCornerShape(9.dp))
            .background(MiuixTheme.colorScheme.primary.copy(alpha = 0.12f)),
        contentAlignment = Alignment.Center,
    ) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Icon(
                Icons.Rounded.Code,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MiuixTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * URL and file import dialog; the URL is trimmed and passed to onImport only when it has non-blank
 * text.
 */
@Composable
private fun ImportDialog(
    show: Boolean,
    hazeState: HazeState,
    onDismiss: () -> Unit,
    onImport: (String) -> Unit,
    onPickFile: () -> Unit,
) {
    // Keyed on show, so the typed URL is cleared each time the dialog opens or closes.
    val url = remember(show) { mutableStateOf("") }
    GlassDialog(
        onDismissRequest = onDismiss,
        show = show,
        hazeState = hazeState,
        title = "导入脚本",
        summary = "支持 .user.js 链接或本地文件；去广告规则会自动转交「去广告」",
    ) {
        Column(Modifier.fillMaxWidth()) {
            TextField(
                value = url.value,
                onValueChange = { setImportUrl(url, it) },
                modifier = Modifier.fillMaxWidth(),
                label = "脚本地址（http / https，.user.js）",
                singleLine = true,
            )
            Spacer(Modifier.height(10.dp))
            TextButton(
                text = "从本地文件导入",
                onClick = onPickFile,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                DialogButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                    Text("取消")
                }
                // A blank field makes the import tap do nothing, and the dialog stays open.
                DialogButton(
                    onClick = {
                        if (url.value.isNotBlank()) {
                            onImport(url.value.trim())
                        }
                    },
                    modifier = Modifier.weight(1f),
                    style = DialogButtonStyle.Primary,
                ) {
                    Text("导入")
                }
            }
        }
    }
}

/**
 * Create and edit form; saving needs non-blank code, while the name and the match pattern may be
 * left blank.
 */
@Composable
private fun ScriptDialog(
    show: Boolean,
    script: UserScript?,
    hazeState: HazeState,
    onDismiss: () -> Unit,
    onSave: (String, String, Boolean, String) -> Unit,
) {
    // Drafts are keyed on the script and on show, so opening another script, or a new one,
    // reloads every field. A new script starts enabled.
    val name = remember(script, show) { mutableStateOf(script?.name ?: "") }
    val code = remember(script, show) { mutableStateOf(script?.code ?: "") }
    val match = remember(script, show) { mutableStateOf(script?.match ?: "") }
    val enabled = remember(script, show) { mutableStateOf(script?.enabled ?: true) }
    GlassDialog(
        onDismissRequest = onDismiss,
        show = show,
        hazeState = hazeState,
        title = if (script == null) "新建脚本" else "编辑脚本",
        summary = "JavaScript 会在页面加载完成后执行",
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            TextField(
                value = name.value,
                onValueChange = { setDraftName(name, it) },
                modifier = Modifier.fillMaxWidth(),
                label = "名称",
                singleLine = true,
            )
            Spacer(Modifier.height(10.dp))
            TextField(
                value = match.value,
                onValueChange = { setDraftMatch(match, it) },
                modifier = Modifier.fillMaxWidth(),
                label = "匹配（可留空，如 *://*.example.com/*）",
                singleLine = true,
            )
            Spacer(Modifier.height(10.dp))
            // Fixed at 140dp with up to 8 visible lines; the whole column scrolls vertically for
            // longer forms.
            TextField(
                value = code.value,
                onValueChange = { setDraftCode(code, it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp),
                label = "JavaScript",
                maxLines = 8,
            )
            // The enabled switch appears only when editing. For a new script the draft stays true,
            // and saveScript does not pass it to store.add.
            if (script != null) {
                Spacer(Modifier.height(10.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("启用", color = MiuixTheme.colorScheme.onSurface, fontSize = 14.sp)
                    Spacer(Modifier.weight(1f))
                    Switch(checked = enabled.value, onCheckedChange = { setScriptEnabledDraft(enabled, it) })
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                DialogButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                    Text("取消")
                }
                // Blank code makes the tap do nothing, so the dialog stays open with its drafts.
                DialogButton(
                    onClick = {
                        if (code.value.isNotBlank()) {
                            onSave(name.value, code.value, enabled.value, match.value)
                        }
                    },
                    modifier = Modifier.weight(1f),
                    style = DialogButtonStyle.Primary,
                ) {
                    Text("保存")
                }
            }
        }
    }
}

/**
 * Writing the editing holder is what opens ScriptDialog in edit mode for this script.
 */
internal fun selectScript(script: UserScript, selected: MutableState<UserScript?>) {
    selected.value = script
}

/**
 * Leaves editing untouched; called from the floating button while it is null, which gives a
 * new-script dialog.
 */
internal fun openEditor(editorOpen: MutableState<Boolean>) {
    editorOpen.value = true
}

/**
 * A null script only closes the dialog; otherwise the script is removed by id before pendingDelete
 * is cleared.
 */
internal fun confirmDeleteScript(script: UserScript?, store: ExtensionStore, pendingDelete: MutableState<UserScript?>) {
    if (script != null) {
        store.remove(script.id)
    }
    pendingDelete.value = null
}

/**
 * Both holders are cleared because ScriptDialog stays shown while either is set.
 */
internal fun dismissEditor(editorOpen: MutableState<Boolean>, editing: MutableState<UserScript?>) {
    editorOpen.value = false
    editing.value = null
}

/**
 * Setting the holder shows the delete confirmation dialog for this script.
 */
internal fun requestDelete(script: UserScript, pendingDelete: MutableState<UserScript?>) {
    pendingDelete.value = script
}

/**
 * Used with pendingDelete to dismiss the delete dialog without deleting.
 */
internal fun clearSelectedScript(selected: MutableState<UserScript?>) {
    selected.value = null
}

internal fun closeImportSheet(importSheetOpen: MutableState<Boolean>) {
    importSheetOpen.value = false
}

internal fun closeMenu(menuOpen: MutableState<Boolean>) {
    menuOpen.value = false
}

/**
 * Draft setters for the import and editor fields; each replaces the held value, which recomposes
 * the bound TextField or Switch.
 */
internal fun setImportUrl(importUrl: MutableState<String>, url: String) {
    importUrl.value = url
}

internal fun setDraftName(draftName: MutableState<String>, name: String) {
    draftName.value = name
}

internal fun setDraftCode(draftCode: MutableState<String>, code: String) {
    draftCode.value = code
}

internal fun setDraftMatch(draftMatch: MutableState<String>, match: String) {
    draftMatch.value = match
}

internal fun setScriptEnabledDraft(draftEnabled: MutableState<Boolean>, enabled: Boolean) {
    draftEnabled.value = enabled
}

/**
 * mode is the dropdown index, already limited to 0 to 3 by the list of four entries.
 */
internal fun setAutoUpdateMode(store: ExtensionStore, mode: Int) {
    store.updateAutoUpdate(mode)
}

internal fun setScriptsInIncognito(settings: AppSettings, enabled: Boolean) {
    settings.updateScriptsInIncognito(enabled)
}

internal fun setScriptsInWebApp(settings: AppSettings, enabled: Boolean) {
    settings.updateScriptsInWebApp(enabled)
}

/**
 * Changes the stored script by id; the row shows the new state once the store's items change.
 */
internal fun setScriptEnabled(store: ExtensionStore, script: UserScript, enabled: Boolean) {
    store.setEnabled(script.id, enabled)
}

/**
 * Month-day and hour-minute in the device's default zone, with no year; a new formatter is built
 * on each call.
 */
private fun formatTime(millis: Long): String =
    SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

/**
 * Returns on a cancelled pick; otherwise importPickedFile runs in the screen's scope with the
 * chosen document.
 */
private fun onFilePicked(scope: CoroutineScope, store: ExtensionStore, context: android.content.Context, uri: Uri?) {
    if (uri == null) return
    scope.launch { importPickedFile(uri, store, context) }
}

internal fun pickScriptFile(picker: ActivityResultLauncher<Array<String>>, importSheetOpen: MutableState<Boolean>) {
    importSheetOpen.value = false
    picker.launch(arrayOf("text/*", "application/javascript", "application/octet-stream", "*/*"))
}

/**
 * Closes the import dialog before the download starts; progress and results come only as toasts
 * from importUrl.
 */
internal fun onImportUrlConfirmed(
    importBusy: MutableState<Boolean>,
    scope: CoroutineScope,
    importSheetOpen: MutableState<Boolean>,
    context: android.content.Context,
    store: ExtensionStore,
    url: String,
) {
    importSheetOpen.value = false
    importUrl(scope, importBusy, context, store, url)
}

/**
 * Refetches every script that has a source URL, one after another in a single coroutine, and
 * reports the success count.
 */
internal fun checkAllUpdates(
    store: ExtensionStore,
    scope: CoroutineScope,
    updating: MutableState<Boolean>,
    menuOpen: MutableState<Boolean>,
    context: android.content.Context,
) {
    // The menu closes even when nothing is started.
    menuOpen.value = false
    val all = store.items
    // Both the empty store and a store of only local scripts end with the same toast, and updating
    // is never set for either.
    if (all.isEmpty()) {
        toast(context, "没有可更新的脚本")
        return
    }
    val hasRemote = all.any { it.sourceUrl.isNotBlank() }
    if (!hasRemote) {
        toast(context, "没有可更新的脚本")
        return
    }
    // Set before the launch so the menu entry is disabled at once; it is cleared after the loop
    // whatever the results.
    updating.value = true
    scope.launch {
        var updated = 0
        // The list is read again inside the coroutine. Failures are skipped without a toast, so
        // three remote scripts with one failed fetch end with "已更新 2 个脚本".
        for (script in store.items.filter { it.sourceUrl.isNotBlank() }) {
            fetchUserScriptText(script.sourceUrl, true).onSuccess {
                store.installText(script.sourceUrl, it)
                updated++
            }
        }
        toast(context, "已更新 $updated 个脚本")
        updating.value = false
    }
}

/**
 * Per-script update: a repeat tap is ignored while the id is in updatingIds, and the id is removed
 * once the fetch ends, whether it succeeded or failed.
 */
internal fun updateScript(
    script: UserScript,
    scope: CoroutineScope,
    updatingIds: MutableState<Set<String>>,
    store: ExtensionStore,
    context: android.content.Context,
) {
    if (script.id in updatingIds.value) return
    // Adding builds a new set, and the assignment is the state write that switches this row to
    // "正在更新…".
    updatingIds.value = updatingIds.value + script.id
    scope.launch {
        fetchUserScriptText(script.sourceUrl, true)
            .onSuccess { store.installText(script.sourceUrl, it) }
            .onFailure { toast(context, it.message ?: "下载失败，检查链接") }
        updatingIds.value = updatingIds.value - script.id
    }
}

/**
 * Installs a recommended script. Without a URL, its bundled code is added at once; otherwise the
 * URL is fetched and installed, with one download per URL at a time.
 */
internal fun installBuiltin(
    script: BuiltinScript,
    store: ExtensionStore,
    scope: CoroutineScope,
    installingUrls: MutableState<Set<String>>,
    context: android.content.Context,
) {
    // The direct add is not guarded by installingUrls, so each tap adds another copy of the
    // bundled code.
    if (script.userScriptUrl.isBlank()) {
        store.add(script.name, script.code)
    } else if (script.userScriptUrl !in installingUrls.value) {
        installingUrls.value = installingUrls.value + script.userScriptUrl
        scope.launch {
            fetchUserScriptText(script.userScriptUrl, true)
                .onSuccess { toast(context, "已导入 " + store.installText(script.userScriptUrl, it).name) }
                .onFailure { toast(context, it.message ?: "下载失败，检查链接") }
            installingUrls.value = installingUrls.value - script.userScriptUrl
        }
    }
}

/**
 * Saves the editor draft: a null editing value means a new script, otherwise the script is updated
 * by id. Both editor holders are then cleared to close the dialog.
 */
internal fun saveScript(
    store: ExtensionStore,
    editing: MutableState<UserScript?>,
    editorOpen: MutableState<Boolean>,
    name: String,
    code: String,
    enabled: Boolean,
    match: String,
) {
    val es = editing.value
    if (es == null) {
        // A new script is added with its name, code, match and an empty fourth argument; the
        // draft's enabled value is not passed here.
        store.add(name, code, match, "")
    } else {
        store.update(es.id, name, code, enabled, match)
    }
    editorOpen.value = false
    editing.value = null
}

/**
 * Downloads a URL and either subscribes to it as an ad-block filter list or installs it as a
 * userscript; importBusy rejects overlapping calls.
 */
private fun importUrl(
    scope: CoroutineScope,
    importBusy: MutableState<Boolean>,
    context: android.content.Context,
    store: ExtensionStore,
    url: String,
) {
    if (importBusy.value) return
    importBusy.value = true
    toast(context, "正在下载…")
    scope.launch {
        fetchUserScriptText(url, true)
            .onSuccess { text ->
                // 去广告规则转交给 AdBlock 订阅，其余按用户脚本安装
                if (AdParser.looksLikeFilterList(text)) {
                    // The subscription is made with the URL, not with the text already fetched,
                    // and has its own success and failure toasts.
                    AdBlock.subscribe(url)
                        .onSuccess { toast(context, "这是去广告规则，已加入「设置 → 高级 → 去广告」") }
                        .onFailure { toast(context, it.message ?: "订阅失败") }
                } else {
                    toast(context, "已导入 " + store.installText(url, text).name)
                }
            }
            .onFailure { toast(context, it.message ?: "下载失败，检查链接") }
        // Cleared after either branch or a failed download, so the next import can start.
        importBusy.value = false
    }
}
