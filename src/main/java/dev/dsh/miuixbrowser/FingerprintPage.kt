@file:JvmName("FingerprintPageKt")

package dev.dsh.miuixbrowser

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.MiuixScrollBehavior
import top.yukonga.miuix.kmp.basic.Scaffold
import top.yukonga.miuix.kmp.basic.SmallTitle
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.extra.SuperArrow
import top.yukonga.miuix.kmp.extra.SuperDropdown
import top.yukonga.miuix.kmp.extra.SuperSwitch
import top.yukonga.miuix.kmp.theme.MiuixTheme

/*
 * The fingerprint page as FingerprintScreenKt.java draws it, written in Kotlin until that compiled
 * Java (which needs LiquidGlassKitKt and some ninety library names mapped) is in the build: a status
 * card, the master and per-item switches, the advanced card, the exempt-host dialog and a confirm
 * dialog. Turning a protection on goes through the confirm dialog first; turning one off applies at
 * once.
 */
@Composable
fun FingerprintScreen(onBack: () -> Unit, glassEnabled: Boolean = true) {
    val hostDialogVisible = remember { mutableStateOf(false) }
    // Pending selection: 1 Canvas, 2 WebGL, 4 Audio, 8 Fonts, 15 the master switch; null closes the dialog.
    val pendingProtection = remember { mutableStateOf<Int?>(null) }
    val backdrop = rememberLayerBackdrop()
    val glassActive = rememberGlassActive(glassEnabled)
    val scrollBehavior = MiuixScrollBehavior()
    Box(Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                PageGlassTopBar(title = "指纹保护", backdrop = backdrop, glassActive = glassActive, scrollBehavior = scrollBehavior, onBack = onBack)
            },
        ) { padding ->
            Column(
                Modifier
                    .fillMaxSize()
                    .layerBackdrop(backdrop)
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .verticalScroll(rememberScrollState())
                    .padding(top = padding.calculateTopPadding())
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 24.dp),
            ) {
                Spacer(Modifier.height(8.dp))
                val block = AdBlock
                val fpMaster = block.fpMaster
                val activeCount = listOf(block.fpCanvas, block.fpWebgl, block.fpAudio, block.fpFonts).count { it }
                Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp), insideMargin = PaddingValues(16.dp, 14.dp)) {
                    StatusCard(fpMaster, activeCount)
                }
                SmallTitle("保护项")
                Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                    SuperSwitch(
                        title = "指纹保护",
                        summary = if (fpMaster) "已开启，可在下方选择保护哪些项目" else "开启后可选择 Canvas · WebGL · Audio · Fonts",
                        checked = fpMaster,
                        onCheckedChange = { if (it) pendingProtection.value = 15 else AdBlock.setFingerprintMaster(false) },
                    )
                    AnimatedVisibility(fpMaster, enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
                        Column {
                            ProtectionSwitch(block.fpCanvas, AdBlock.FP_CANVAS, "Canvas 指纹", "导出画布 / 读取像素时加入不可见的细微噪声") { pendingProtection.value = it }
                            ProtectionSwitch(block.fpWebgl, AdBlock.FP_WEBGL, "WebGL 指纹", "给 readPixels / WebGL 画布导出加入细微噪声") { pendingProtection.value = it }
                            ProtectionSwitch(block.fpAudio, AdBlock.FP_AUDIO, "Audio 指纹", "给音频缓冲和分析器输出加入听不出来的噪声") { pendingProtection.value = it }
                            ProtectionSwitch(block.fpFonts, AdBlock.FP_FONTS, "Fonts 指纹", "干扰 Canvas 文字测量与本机字体加载，无法枚举已安装字体") { pendingProtection.value = it }
                        }
                    }
                }
                SmallTitle("高级")
                Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                    SuperDropdown(
                        title = "未预注册页面的兜底",
                        items = listOf("仅记录，不干预", "停止并在保护下重载", "停止加载"),
                        selectedIndex = block.fpUnprotectedPolicy.coerceIn(0, 2),
                        onSelectedIndexChange = { AdBlock.updateFpUnprotectedPolicy(it) },
                        backdrop = if (glassActive) backdrop else null,
                    )
                    SuperArrow(
                        title = "保护豁免站点",
                        summary = if (block.fpExemptHosts.isEmpty()) "这些站点（含子域名）不注入指纹保护" else block.fpExemptHosts.size.toString() + " 个站点不注入指纹保护",
                        onClick = { hostDialogVisible.value = true },
                    )
                }
                Text(
                    "默认关闭。开启会改动网页读到的数据，可能引起兼容问题（开启时会有具体提示）；对新打开或刷新后的页面生效。保护作用于页面本身、同站点子域名以及预注册清单内的跨源 iframe，清单之外的跨源 iframe 不保护；若页面（如重定向落点）在注册前就开始加载，会按「兜底」策略处理（登录回调这类带一次性凭证的地址不会被重载）。豁免列表与去广告的「站点白名单」相互独立；若某个网站异常，可关掉对应项或把该站点加入豁免。",
                    modifier = Modifier.padding(20.dp, 10.dp),
                    color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                    fontSize = 12.sp,
                )
            }
        }
        HostListDialog(
            hostDialogVisible.value,
            if (glassActive) backdrop else null,
            "保护豁免站点",
            "豁免站点（含子域名）不注入指纹保护；对新打开或刷新后的页面生效",
            "还没有豁免站点",
            AdBlock.fpExemptHosts,
            { AdBlock.exemptFingerprintSite(it) },
            { AdBlock.unexemptFingerprintSite(it) },
            { hostDialogVisible.value = false },
        )
        val selection = pendingProtection.value
        val title = when (selection) {
            1 -> "开启 Canvas 指纹保护？"
            2 -> "开启 WebGL 指纹保护？"
            4 -> "开启 Audio 指纹保护？"
            8 -> "开启 Fonts 指纹保护？"
            else -> "开启指纹保护？"
        }
        AppDialog(
            visible = selection != null,
            onDismiss = { pendingProtection.value = null },
            backdrop = if (glassActive) backdrop else null,
            glassActive = glassActive,
            title = title,
        ) {
            Column(Modifier.fillMaxWidth()) {
                val message = when (selection) {
                    1 -> "网页读到的 Canvas 像素会带有极细微的噪声（约 1/64 的像素 ±1），可能引起：\n· 在线绘图 / 取色 / 图片处理 / 截图工具的结果与原图有细微差异\n· 银行、验证码、风控类网站发现数据被改动，要求额外验证或拒绝登录\n· 浏览器检测站点提示 Canvas 被篡改\n· 导出的图片与原画布不再逐字节一致"
                    2 -> "WebGL 读回的像素会带有极细微的噪声，可能引起：\n· 3D / 地图 / 游戏截图、读像素的工具结果有细微差异\n· 风控类网站发现渲染数据被改动，要求额外验证\n· 浏览器检测站点提示 WebGL 被篡改"
                    4 -> "音频缓冲和分析器输出会带有听不出来的噪声，可能引起：\n· 音频分析 / 调音 / 频谱类工具读数有微小偏差\n· 依赖音频指纹的校验或风控失败"
                    8 -> "Canvas 文字测量结果会有极小偏差，本机字体加载对非常见字体会失败，可能引起：\n· 依赖精确测量的排版、编辑器、图表出现细微错位\n· 使用本机字体的网页回退到其他字体\n· 浏览器检测站点提示字体异常"
                    15 -> "将恢复你上次选择的保护项（首次开启为 Canvas / WebGL / Audio / Fonts 全部四项）。网页读到的 Canvas / WebGL 像素、音频输出和字体测量会带有极细微的噪声，可能引起：\n· 在线绘图 / 取色 / 图片处理 / 3D 与地图工具的结果有细微差异\n· 银行、验证码、风控类网站发现数据被改动，要求额外验证\n· 依赖精确测量的排版 / 编辑器出现细微错位，本机字体回退\n开启后可在列表里逐项关闭。"
                    else -> ""
                }
                Text(message, color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 14.sp)
                Text(
                    "指纹保护只能降低被跨站追踪的概率，不等于匿名。若遇到问题可随时关闭，或把该网站加入去广告「站点白名单」。",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                    fontSize = 12.sp,
                )
                Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    DialogTextButton("取消", { pendingProtection.value = null }, Modifier.weight(1f))
                    DialogTextButton("仍要开启", {
                        // 15 turns the master on; any other value turns that single item on.
                        if (selection == 15) AdBlock.setFingerprintMaster(true)
                        else if (selection != null) AdBlock.updateFingerprint(selection, true)
                        pendingProtection.value = null
                    }, Modifier.weight(1f), primary = true)
                }
            }
        }
    }
}

/** One item's switch: on stages [type] for confirmation, off applies at once. */
@Composable
private fun ProtectionSwitch(checked: Boolean, type: Int, title: String, summary: String, stage: (Int) -> Unit) {
    SuperSwitch(
        title = title,
        summary = summary,
        checked = checked,
        onCheckedChange = { if (it) stage(type) else AdBlock.updateFingerprint(type, false) },
    )
}

/** The status card: the master state, the read count and since when it counts. */
@Composable
private fun StatusCard(masterEnabled: Boolean, activeCount: Int) {
    val colors = MiuixTheme.colorScheme
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("隐私报告", modifier = Modifier.weight(1f), color = colors.onSurfaceVariantSummary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        Text(
            if (masterEnabled) "保护中 · " + activeCount + " / 4 项" else "未开启",
            color = if (masterEnabled) colors.primary else colors.onSurfaceVariantSummary,
            fontSize = 12.sp,
        )
    }
    val block = AdBlock
    Row(Modifier.padding(top = 6.dp), verticalAlignment = Alignment.Bottom) {
        Text(block.fpReads.toString(), color = colors.onSurface, fontSize = 34.sp, fontWeight = FontWeight.Bold)
        Text(" 次指纹读取已被处理", modifier = Modifier.padding(start = 4.dp, bottom = 6.dp), color = colors.onSurface, fontSize = 14.sp)
    }
    val since = when {
        block.fpSince == 0L && !masterEnabled -> "开启保护后，这里会统计网页读取你设备指纹的次数"
        block.fpSince == 0L -> "已开启保护，暂未发现网页读取指纹"
        masterEnabled -> if (block.fpReads == 0L) "自 " + fpSinceText(block.fpSince) + " 开启保护以来，暂未发现网页读取指纹" else "自 " + fpSinceText(block.fpSince) + " 开启保护以来的累计"
        else -> "保护已关闭 · 数字停留在 " + fpSinceText(block.fpSince) + " 开启的那一轮"
    }
    Text(since, modifier = Modifier.padding(top = 2.dp), color = colors.onSurfaceVariantSummary, fontSize = 12.sp)
    Text("网页在隐藏或关闭时上报，数字仅供参考", modifier = Modifier.padding(top = 2.dp), color = colors.onSurfaceVariantSummary.copy(alpha = 0.7f), fontSize = 11.sp)
}

/** Month, day and 24-hour time with no year, in the default locale and time zone. */
private fun fpSinceText(time: Long): String = SimpleDateFormat("M月d日 HH:mm", Locale.getDefault()).format(Date(time))
