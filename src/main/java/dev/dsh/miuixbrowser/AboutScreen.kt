/*
 * Renders the About page and runs a manual update check against the GitHub Releases list.
 * AboutScreen builds a scrollable column over a glass backdrop: the app header, update channel
 * picker, WebView version, grouped dependency versions, user agent and project link. Its check
 * button runs fetchLatestRelease on the IO dispatcher. That call races one fetchReleaseFrom per
 * mirror prefix, and each keeps the newest tag that matches the channel. A result with an APK is
 * stored in pendingUpdate, which opens the dialog. The dialog's download button calls downloadApk,
 * which picks a URL on a background thread and then posts startApkDownload back to the main
 * looper.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.os.Handler
import android.webkit.WebSettings
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.vibrancy
import com.kyant.liquidglass.liquidGlassProvider
import com.kyant.liquidglass.rememberLiquidGlassProviderState
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import top.yukonga.miuix.kmp.basic.Button
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.MiuixScrollBehavior
import top.yukonga.miuix.kmp.basic.Scaffold
import top.yukonga.miuix.kmp.basic.SmallTitle
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.extra.SuperDropdown
import top.yukonga.miuix.kmp.theme.MiuixTheme

/** 版权声明。 */
private const val COPYRIGHT = "Copyright © 2026 example-user. All rights reserved."

/** 项目地址。 */
private const val PROJECT_URL = "https://github.com/example-user/mafari"

/** GitHub Releases API：最近 30 个 release 的列表。 */
private const val RELEASES_API =
    "https://api.github.com/repos/example-user/mafari/releases?per_page=30"

/** 版本号含预发布标记即视为预发布版（dev/alpha/beta/rc/snapshot）。 */
private val PRE_TAG = Regex("(dev|alpha|beta|rc|snapshot)", RegexOption.IGNORE_CASE)
/** 预发布更新渠道。 */
private const val UPDATE_CHANNEL_PRERELEASE = 1

/** release 的精简信息：版本号、页面地址、直链 APK 下载地址、更新说明。 */
data class AppRelease(
    val version: String,
    val pageUrl: String,
    val apkUrl: String?,
    val notes: String,
)

/** 依赖分组：组标题 + 组内（名称, 版本）列表。 */
private data class DependencyGroup(val title: String, val items: List<Pair<String, String>>)

/** 标题在上、数值在下的信息行。 */
@Composable
private fun AboutRow(label: String, value: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            label,
            color = MiuixTheme.colorScheme.onSurface,
            fontSize = 16.sp,
        )
        Spacer(Modifier.height(3.dp))
        // The value is capped at two lines with an ellipsis, so a long value such as a WebView
        // version string cannot stretch the row.
        Text(
            value,
            color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * “关于”页：应用信息（名称/版本）与更新检查、内核版本、依赖版本、本机浏览器标识、项目地址与版权声明。
 * 点击项目地址后交由 [onOpenUrl] 打开。
 */
@Composable
fun AboutScreen(
    onBack: () -> Unit,
    onOpenUrl: (String) -> Unit = {},
    glassEnabled: Boolean = true,
    updateChannel: Int = 0,
    onUpdateChannelChange: (Int) -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This is not wrapped in remember, so webViewVersion() runs again on every recomposition; a
    // null result is shown as "未知".
    val webViewInfo = webViewVersion() ?: "未知"
    val userAgent = remember {
        // getDefaultUserAgent can throw, and runCatching turns any failure into "未知". remember
        // keeps the result for the life of this composition, so the lookup runs only once.
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrDefault("未知")
    }
    // 依赖版本按组两列呈现。
    val dependencies = remember {
        // Entries are "group|name|version" separated by semicolons. This string parses into three
        // groups in first-seen order: ui with 3 items, androidx with 6 and build with 3.
        parseDependencyVersions(
            "ui|miuix-glass|0.9.4;ui|Backdrop|2.0.1;ui|Compose Multiplatform|1.12.2;androidx|Activity Compose|1.13.0;androidx|Core KTX|1.19.1;androidx|WebKit|1.18.0;androidx|Credentials|1.6.0;androidx|Browser|1.10.0;androidx|NavigationEvent|1.2.0;build|Kotlin|2.4.21;build|Android Gradle Plugin|9.5.0;build|Gradle|9.9.0",
        )
    }
    // This flag is both the re-entrancy guard for the check button and the source of its label. It
    // is cleared as soon as the fetch returns, before any toast or dialog.
    var checkingUpdate by remember { mutableStateOf(false) }
    val backdrop = rememberLayerBackdrop()
    val liquidGlassState = rememberLiquidGlassProviderState()
    val glassActive = rememberGlassActive(glassEnabled)
    // The back button gets the liquid glass provider state only while glass is active; null makes
    // it draw without glass.
    val backButtonGlass = if (glassActive) liquidGlassState else null
    val scrollBehavior = MiuixScrollBehavior()
    val topBarScrolled = rememberTopBarScrolled(scrollBehavior)
    val darkTheme = isAppDarkTheme()
    val backgroundColor = MiuixTheme.colorScheme.background
    val iconShape = RoundedCornerShape(26.dp)
    // The MutableState object itself is kept, not just the delegated var, so that releaseRow can
    // clear it from inside the dialog. A non-null value is what shows the dialog.
    val pendingUpdateState = remember { mutableStateOf<AppRelease?>(null) }
    var pendingUpdate by pendingUpdateState
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            PageGlassTopBar("关于", backdrop, glassActive, scrollBehavior, onBack) {
                LiquidGlassBackButton(backButtonGlass, topBarScrolled, onBack)
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
        ) {
            // 背景层：供玻璃效果取样的纯色底与渐变。
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .layerBackdrop(backdrop)
                    .liquidGlassProvider(liquidGlassState),
            ) {
                // The solid color is drawn first and the gradient on top of it. This whole layer
                // is recorded by layerBackdrop and fed to liquidGlassProvider, so glass surfaces
                // sample these colors and not the scrolling content.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(backgroundColor),
                )
                // The gradient runs from primary at 38% alpha at the top, to transparent at 45% of
                // the height, to primaryVariant at 34% alpha at the bottom.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                0f to MiuixTheme.colorScheme.primary.copy(alpha = 0.38f),
                                0.45f to Color.Transparent,
                                1f to MiuixTheme.colorScheme.primaryVariant.copy(alpha = 0.34f),
                            ),
                        ),
                )
            }
            // nestedScroll wraps verticalScroll so the top bar's scroll behavior receives this
            // column's scroll deltas. contentWindowInsets is zeroed, so the padding is added by
            // hand: the Scaffold's top padding above, and the navigation bar inset plus 24dp
            // below.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .verticalScroll(rememberScrollState())
                    .padding(top = paddingValues.calculateTopPadding())
                    .padding(
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 24.dp,
                    ),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 36.dp, bottom = 22.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // With glass active, the icon tile samples the backdrop with vibrancy and adds
                    // a translucent black (dark theme) or white overlay. Otherwise it uses a plain
                    // surfaceContainer fill with the same 26dp corner radius.
                    Box(
                        modifier = Modifier
                            .size(92.dp)
                            .then(
                                if (glassActive) {
                                    Modifier.drawBackdrop(
                                        backdrop = backdrop,
                                        shape = { RoundedCornerShape(26.dp) },
                                        effects = { vibrancy() },
                                        onDrawSurface = {
                                            drawRect(
                                                if (darkTheme) Color.Black.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.3f),
                                            )
                                        },
                                    )
                                } else {
                                    Modifier.background(MiuixTheme.colorScheme.surfaceContainer, iconShape)
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // SrcIn tinting replaces the drawable's colors with onSurface but keeps
                        // its alpha outline.
                        Image(
                            painter = painterResource(R.drawable.ic_launcher_foreground),
                            contentDescription = null,
                            modifier = Modifier.size(58.dp),
                            colorFilter = ColorFilter.tint(MiuixTheme.colorScheme.onSurface, BlendMode.SrcIn),
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Text(
                        text = "Mafari",
                        color = MiuixTheme.colorScheme.onSurface,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = "版本 v1.8.12-dev (228)",
                        color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                        fontSize = 13.sp,
                    )
                    Spacer(Modifier.height(16.dp))
                    UpdateCheckStatus(
                        checking = checkingUpdate,
                        onClick = onClick@{
                            // Taps during a check in progress are ignored, so at most one request
                            // runs at a time. The button itself stays enabled.
                            if (checkingUpdate) return@onClick
                            checkingUpdate = true
                            scope.launch {
                                // The channel is read when the check starts; a change made while
                                // the request runs does not affect this check.
                                val channel = updateChannel
                                // fetchLatestRelease blocks on network I/O, so it runs on the IO
                                // dispatcher; the code after it resumes in the composition's
                                // scope.
                                val latest = withContext(Dispatchers.IO) { fetchLatestRelease(channel) }
                                checkingUpdate = false
                                // Outcomes, in order: null means every line failed, so a failure
                                // toast is shown. A tag that isNewerVersion does not rank above
                                // the built-in "v1.8.12-dev" gives an up-to-date toast. A newer
                                // release without an APK opens its page. A newer release with an
                                // APK opens the dialog.
                                if (latest == null) {
                                    Toast.makeText(context, "检查失败，请稍后再试", Toast.LENGTH_SHORT).show()
                                } else if (!latest.version.isNewerVersion("v1.8.12-dev")) {
                                    Toast.makeText(
                                        context,
                                        "已是最新版本 " + "v1.8.12-dev".removePrefix("v"),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                } else if (latest.apkUrl.isNullOrBlank()) {
                                    // 新版没有 APK：提示后打开 release 页面。
                                    Toast.makeText(
                                        context,
                                        "发现新版本 " + latest.version.removePrefix("v"),
                                        Toast.LENGTH_LONG,
                                    ).show()
                                    // Here the toast is paired with opening the release page
                                    // through onOpenUrl, because there is no direct download to
                                    // offer.
                                    onOpenUrl(latest.pageUrl)
                                } else {
                                    // 有新版且带 APK：弹直链更新对话框。
                                    pendingUpdate = latest
                                }
                            }
                        },
                    )
                }
                SmallTitle(text = "版本")
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    insideMargin = PaddingValues(0.dp),
                ) {
                    // selectedIndex is clamped to 0..1 so an out-of-range stored channel still
                    // selects one item. Index 0 is stable and 1 is dev, matching
                    // UPDATE_CHANNEL_PRERELEASE. The new index only goes up through
                    // onUpdateChannelChange; this screen does not store it.
                    SuperDropdown(
                        title = "Mafari",
                        summary = "v1.8.12-dev",
                        items = listOf("stable", "dev"),
                        selectedIndex = updateChannel.coerceIn(0, 1),
                        onSelectedIndexChange = onUpdateChannelChange,
                        backdrop = if (glassActive) backdrop else null,
                    )
                    AboutRow("内核版本", webViewInfo)
                }
                SmallTitle(text = "依赖版本")
                DependencyVersionsCard(groups = dependencies)
                SmallTitle(text = "本机 UA")
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    insideMargin = PaddingValues(16.dp),
                ) {
                    InfoText(userAgent)
                }
                SmallTitle(text = "项目")
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    insideMargin = PaddingValues(0.dp),
                ) {
                    ProjectAddressRow(onOpenUrl)
                }
                Spacer(Modifier.height(18.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Mafari · 基于 miuix 与系统 WebView",
                        color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = COPYRIGHT,
                        color = MiuixTheme.colorScheme.onSurfaceVariantSummary.copy(alpha = 0.8f),
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // 检查到带安装包的新版本时以对话框提示：取消 / 立即下载。
            val release = pendingUpdate
            // Dialog visibility comes only from pendingUpdate, and dismissing sets it back to
            // null. The summary is null while no release is pending.
            SuperDialog(
                show = release != null,
                title = "发现新版本",
                summary = release?.let { it.version + " · 下载后可在下载页安装" },
                onDismissRequest = { pendingUpdate = null },
                backdrop = if (glassActive) backdrop else null,
            ) {
                // The state holder is passed down so both dialog buttons can close the dialog by
                // clearing the same state.
                releaseRow(release, context, pendingUpdateState)
            }
        }
    }
}

/** The update dialog's buttons for [release]: cancel, or download its APK; either closes the dialog. */
@Composable
fun releaseRow(release: AppRelease?, context: Context, pendingUpdate: MutableState<AppRelease?>): Any {
    // Both buttons end in onDismiss, which sets the shared state to null and so hides the
    // SuperDialog in AboutScreen.
    UpdateActions(
        release = release,
        context = context,
        onDismiss = { pendingUpdate.value = null },
    )
    return Unit
}

/**
 * A fixed-width 200dp primary button. Only its label reflects checking; blocking repeat taps is
 * left to the caller's handler.
 */
@Composable
private fun UpdateCheckStatus(
    checking: Boolean,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.width(200.dp),
        colors = ButtonDefaults.buttonColorsPrimary(),
    ) {
        Text(
            text = if (checking) "检查中…" else "检查更新",
            style = MiuixTheme.textStyles.button,
        )
    }
}

/**
 * Two equal-weight buttons spaced 12dp apart.
 */
@Composable
private fun UpdateActions(
    release: AppRelease?,
    context: Context,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Button(
            onClick = onDismiss,
            modifier = Modifier.weight(1f),
        ) {
            Text("取消")
        }
        Button(
            onClick = onClick@{
                // With no release, the download button does nothing and the dialog stays open.
                if (release == null) return@onClick
                val apkUrl = release.apkUrl
                // A null apkUrl skips the download, but the dialog is still dismissed.
                if (apkUrl != null) downloadApk(context, apkUrl, release)
                onDismiss()
            },
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.buttonColorsPrimary(),
        ) {
            Text("立即下载")
        }
    }
}

/**
 * clickable comes before padding, so the whole padded area is tappable. The URL is shown on one
 * ellipsized line.
 */
@Composable
private fun ProjectAddressRow(onOpenUrl: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOpenUrl(PROJECT_URL) }
            .padding(16.dp),
    ) {
        Text(
            "项目地址",
            color = MiuixTheme.colorScheme.onSurface,
            fontSize = 16.sp,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            PROJECT_URL,
            color = MiuixTheme.colorScheme.primary,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * There is no line limit, so a long text such as the full user agent wraps instead of being cut.
 */
@Composable
private fun InfoText(text: String) {
    Text(
        text = text,
        color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
        fontSize = 12.sp,
    )
}

/**
 * 依赖版本“两列”呈现：每组一个标题（如 界面/AndroidX/构建工具链），组内依赖按
 * （名称，版本）两个一行排布；落单的一项右侧留空。
 */
@Composable
private fun DependencyVersionsCard(
    groups: List<DependencyGroup>,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        insideMargin = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The spacer is added only before groups after the first, so there are gaps between groups
        // but none at the top.
        groups.forEachIndexed { index, group ->
            if (index > 0) Spacer(Modifier.height(10.dp))
            Text(
                text = group.title,
                color = MiuixTheme.colorScheme.primary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(3.dp))
            // Items are laid out two per row. The ui group's 3 items become one row with
            // miuix-glass and Backdrop, then a row with only Compose Multiplatform.
            group.items.chunked(2).forEach { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 3.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    row.forEach { (name, version) ->
                        DependencyCell(name = name, version = version, modifier = Modifier.weight(1f))
                    }
                    // A lone cell gets a weighted Spacer beside it, so it keeps half the width
                    // instead of filling the row.
                    if (row.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Width comes from the caller's weight modifier; the name and the version are each cut to one
 * line.
 */
@Composable
private fun DependencyCell(name: String, version: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text = name,
            color = MiuixTheme.colorScheme.onSurface,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = version,
            color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Group keys without an entry here are shown as the raw key.
 */
private val DEP_GROUP_TITLES = mapOf(
    "ui" to "界面",
    "androidx" to "AndroidX",
    "build" to "构建工具链",
)

/**
 * 把依赖清单（“组|名称|版本”；分号分隔条目）解析为按组有序的
 * [DependencyGroup] 列表，供两列呈现。非法条目静默跳过。
 */
private fun parseDependencyVersions(spec: String): List<DependencyGroup> =
    spec.split(';')
        .mapNotNull { raw ->
            val parts = raw.split('|')
            // Entries that don't split into exactly three parts are dropped, such as "ui|Backdrop"
            // or the empty piece after a trailing semicolon. groupBy then keeps the first-seen
            // order of groups and of items within each group.
            if (parts.size == 3) Triple(parts[0], parts[1], parts[2]) else null
        }
        .groupBy({ it.first }, { it.second to it.third })
        .map { (group, items) -> DependencyGroup(DEP_GROUP_TITLES[group] ?: group, items) }

/** tag 是否属于指定渠道：预发布渠道要求含预发布标记，其余渠道要求不含。 */
fun tagMatchesChannel(tag: String, channel: Int): Boolean {
    // This is a case-insensitive substring match with no anchors, so "v2.0-RC1" counts as
    // pre-release. Any channel value other than 1, including out-of-range numbers, gets only tags
    // without these markers.
    val pre = PRE_TAG.containsMatchIn(tag)
    return if (channel == UPDATE_CHANNEL_PRERELEASE) pre else !pre
}

/**
 * 拉取更新渠道（0 稳定 / [UPDATE_CHANNEL_PRERELEASE] 预发布）的最新 release：
 * 对每个镜像前缀（[GitHubAccelerate.mirrorPrefixes]）各建一个请求任务，交由 [GitHubAccelerate.raceFirst] 竞速取结果。
 */
fun fetchLatestRelease(channel: Int): AppRelease? {
    // One lambda is built per mirror prefix, each fetching RELEASES_API as rewritten by
    // GitHubAccelerate.map; raceFirst gets an 8000 ms budget. Each single connection allows 6000
    // ms for connect and 6000 ms for read.
    return GitHubAccelerate.raceFirst(
        timeoutMs = 8000L,
        calls = GitHubAccelerate.MirrorPrefixes.map { prefix ->
            { fetchReleaseFrom(GitHubAccelerate.map(RELEASES_API, prefix), channel) }
        },
    )
}

/** 在单个（已镜像的）URL 上拉取本渠道版本最新的 release；任何失败返回 null。 */
private fun fetchReleaseFrom(url: String, channel: Int): AppRelease? = try {
    // Redirects are followed and the GitHub JSON media type is requested. A User-Agent header is
    // set because the GitHub API requires one.
    val connection = (URL(url).openConnection() as HttpURLConnection).apply {
        connectTimeout = 6000
        readTimeout = 6000
        instanceFollowRedirects = true
        setRequestProperty("User-Agent", "mafari")
        setRequestProperty("Accept", "application/vnd.github+json")
    }
    try {
        // Any non-2xx status yields null without reading the body.
        if (connection.responseCode in 200..299) {
            val body = connection.inputStream.bufferedReader().readText()
            // The body must be a JSON array; an error object makes JSONArray throw, and the outer
            // catch turns that into null.
            val array = JSONArray(body)
            // 逐个比较版本号，取本渠道中版本最新的 release。
            var latest: AppRelease? = null
            for (i in 0 until array.length()) {
                // Entries that are not objects are skipped, and so are draft releases.
                val item = array.optJSONObject(i) ?: continue
                if (item.optBoolean("draft", false)) continue
                val tag = item.optString("tag_name", "")
                // A blank tag, or a tag for the other channel, is skipped.
                if (tag.isBlank() || !tagMatchesChannel(tag, channel)) continue
                // A missing or blank html_url falls back to the repository's releases page.
                val pageUrl = item.optString("html_url", "").ifBlank { "https://github.com/example-user/mafari/releases" }
                val assets = item.optJSONArray("assets")
                // Takes the first asset whose download URL ends in .apk, ignoring case. If there
                // is none, apkUrl stays null and the caller opens the page instead of the dialog.
                val apkUrl = if (assets == null) null else (0 until assets.length()).firstNotNullOfOrNull {
                    val assetUrl = assets.optJSONObject(it)?.optString("browser_download_url", "").orEmpty()
                    assetUrl.takeIf { u -> u.endsWith(".apk", ignoreCase = true) }
                }
                // release 正文作为更新说明。
                val notes = item.optString("body", "").trim()
                val release = AppRelease(version = tag, pageUrl = pageUrl, apkUrl = apkUrl, notes = notes)
                // The newest release is chosen by isNewerVersion, not by list order. The first
                // matching release is the baseline, and each later one replaces it only if it
                // ranks newer.
                if (latest == null || release.version.isNewerVersion(latest.version)) {
                    latest = release
                }
            }
            latest
        } else {
            null
        }
    } finally {
        // The finally block disconnects on success, on a non-2xx status and when reading or
        // parsing throws.
        connection.disconnect()
    }
} catch (_: Throwable) {
    // Catching Throwable turns every failure on this line into null, so one bad mirror only loses
    // its own result.
    null
}

/** Downloads the APK from the fastest answering line ([GitHubAccelerate]), as the About page's 立即下载 does. */
internal fun downloadApk(context: Context, apkUrl: String, release: AppRelease) {
    // This toast is shown at once on the calling thread, before the background work starts.
    Toast.makeText(context, "正在选择下载线路…", Toast.LENGTH_SHORT).show()
    // 后台挑选下载线路，再回到主线程开始下载。
    Thread {
        // pickDownloadUrl runs on a plain Thread, so its network probing stays off the main
        // thread.
        val url = GitHubAccelerate.pickDownloadUrl(apkUrl)
        // The result is posted to the main looper because startApkDownload shows a Toast and
        // starts the Downloader from there.
        Handler(context.mainLooper).post { startApkDownload(context, url, release) }
    }.start()
}

/**
 * 通过 [Downloader] 直链下载 APK 并提示到下载页安装。文件名带上版本号，便于在下载记录中识别。
 */
internal fun startApkDownload(context: Context, url: String, release: AppRelease) {
    // The file name is built from the tag, so version "v1.9.0" gives "mafari-1.9.0.apk". No user
    // agent is passed, and the MIME type is the standard Android package type.
    Downloader.start(
        context = context,
        url = url,
        userAgent = null,
        fileName = "mafari-${release.version.removePrefix("v")}.apk",
        mime = "application/vnd.android.package-archive",
    )
    Toast.makeText(context, "已开始下载，完成后可在下载页安装", Toast.LENGTH_LONG).show()
}
