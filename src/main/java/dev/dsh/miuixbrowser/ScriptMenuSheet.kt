/*
 * Shows a bottom sheet that lists the scripts running on the page, with a switch that turns
 * scripts on or off. ScriptMenuSheet holds no state of its own: the caller supplies every value
 * and gets every change back through callbacks. The header shows a status dot, a count and the
 * switch. Below it comes either a message for an empty list or a scrollable column with one
 * ScriptRow per script. Each ScriptRow is an AppDropdown of the commands whose ids carry that
 * script's id as a prefix, and picking an entry maps its index back to a command and passes it to
 * onCommand.
 */
package dev.dsh.miuixbrowser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.SearchTextState

/**
 * Stands in as the only dropdown entry when a script has no commands; it produces no callback
 * because the command list it belongs to is empty.
 */
private const val NO_MENU_TEXT = "脚本未注册快捷菜单"

/**
 * Fill of the status dot while scripts are enabled.
 */
private val OnlineGreen = Color(0xFF34C759)

/**
 * onToggle receives the value the switch asks to move to; the switch only shows the new state once
 * the caller passes it back as enabled.
 */
@Composable
fun ScriptMenuSheet(
    show: Boolean,
    searchState: SearchTextState,
    runningScripts: List<RunningScript>,
    commands: List<ScriptMenuCommand>,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    onCommand: (ScriptMenuCommand) -> Unit,
    onDismiss: () -> Unit
) {
    // The sheet's visibility follows show, and every dismissal request goes to onDismiss.
    AppBottomSheet(
        onDismissRequest = onDismiss,
        show = show,
        searchState = searchState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "脚本快捷菜单",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Status dot
                        Box(
                            modifier = Modifier
                                .size(7.dp)
                                .clip(CircleShape)
                                .background(
                                    if (enabled) OnlineGreen
                                    else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                                )
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // While enabled this shows the live count, for example three scripts give
                        // "3个脚本运行中"; while disabled it shows the stopped label whatever the count.
                        Text(
                            text = if (enabled) "${runningScripts.size}个脚本运行中" else "脚本已停用",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp
                        )
                    }
                }
                Switch(checked = enabled, onCheckedChange = onToggle)
            }
            Spacer(modifier = Modifier.height(8.dp))

            // The empty message also depends on enabled: either no script runs on this page, or
            // scripts will run on the next refresh once switched on.
            if (runningScripts.isEmpty()) {
                Text(
                    text = if (enabled) "当前页面没有运行中的脚本" else "开启后将在刷新页面时运行脚本",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp
                )
            } else {
                // The 380.dp cap together with the inner verticalScroll keeps a long list inside
                // the sheet, and anything taller scrolls. maxWidth here is measured after the
                // 12.dp side padding. A 384.dp wide sheet gives 360.dp, so nameWidth is 360 − 106
                // = 254.dp. At 150.dp the raw value would be 44.dp, which is raised to 80.dp.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .heightIn(max = 380.dp)
                ) {
                    // Width left for the script name inside a row, never below 80.dp
                    val nameWidth = (maxWidth - 24.dp - 30.dp - 8.dp - 44.dp).coerceAtLeast(80.dp)
                    // When disabled, the whole list is dimmed to 40%, and each row also receives
                    // enabled = false.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(if (!enabled) 0.4f else 1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // nameWidth is computed once and shared, so every row gives its name the
                        // same width and the names line up.
                        runningScripts.forEach { script ->
                            val scriptCommands = commands.filter {
                                // The trailing colon stops script "a" from picking up "ab:x"; only
                                // "a:x" matches. A command whose prefix matches no running script
                                // is never shown.
                                it.id.startsWith("${script.id}:")
                            }
                            ScriptRow(script, scriptCommands, enabled, nameWidth, searchState, onCommand)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ScriptRow(
    script: RunningScript,
    commands: List<ScriptMenuCommand>,
    enabled: Boolean,
    nameWidth: Dp,
    searchState: SearchTextState,
    onCommand: (ScriptMenuCommand) -> Unit
) {
    // Titles keep the order of commands, so a dropdown index is also an index into commands.
    val items = if (commands.isEmpty()) listOf(NO_MENU_TEXT) else commands.map { it.title }
    // Counter used only as a key below; bumping it rebuilds the name Text, which starts
    // basicMarquee over from the beginning.
    var marqueeRestart by remember { mutableIntStateOf(0) }

    // Every tap on the row restarts the marquee of the script name
    val rowModifier = Modifier.pointerInput(Unit) {
        awaitEachGesture {
            // The Initial pass with requireUnconsumed = false sees the press before the dropdown's
            // own handling, even if something else already consumed it. awaitFirstDown does not
            // consume the press, so the dropdown still reacts to it.
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            marqueeRestart++
        }
    }

    // Remembered so the lambda stays the same object until commands or onCommand change. getOrNull
    // turns the placeholder's index 0 over an empty list into a no-op.
    val onSelectedIndexChange: (Int) -> Unit = remember(commands, onCommand) {
        { index -> commands.getOrNull(index)?.let { onCommand(it) } }
    }

    // selectedIndex -1, an empty title and showValue = false leave no selected or value text. The
    // row's visible content is the icon and name in leftAction, and each pick closes the menu.
    AppDropdown(
        onSelectedIndexChange = onSelectedIndexChange,
        items = items,
        selectedIndex = -1,
        title = "",
        searchState = searchState,
        modifier = rowModifier,
        enabled = enabled,
        showValue = false,
        leftAction = {
            Row(
                modifier = Modifier.width(30.dp + nameWidth + 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ScriptSheetIcon(
                    icon = script.icon,
                    iconBase = script.iconBase,
                    iconFallbackHost = script.iconFallbackHost
                )
                // A change in marqueeRestart recreates this Text.
                key(marqueeRestart) {
                    Text(
                        text = script.name,
                        modifier = Modifier.width(nameWidth).basicMarquee(),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
        },
        insideMargin = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        dismissOnSelect = true
    )
}

@Composable
private fun ScriptSheetIcon(icon: String, iconBase: String, iconFallbackHost: String) {
    // When rememberRemoteIcon yields no bitmap, the fallback icon is drawn instead.
    val bitmap = rememberRemoteIcon(icon, iconBase, iconFallbackHost)
    Box(
        modifier = Modifier
            .size(30.dp)
            .clip(RoundedCornerShape(9.dp))
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
        contentAlignment = Alignment.Center
    ) {
        if (bitmap != null) {
            // Crop fills the 30.dp rounded square even when the bitmap's aspect ratio differs.
            Image(
                bitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // The fallback is an 18.dp Extension icon in the primary color, centred on the same
            // 12% primary tint.
            Icon(
                imageVector = Icons.Default.Extension,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
