package dev.dsh.miuixbrowser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import dev.chrisbanes.haze.HazeState
import top.yukonga.miuix.kmp.basic.Button
import top.yukonga.miuix.kmp.basic.ButtonColors
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.theme.MiuixTheme
import unnamed.SearchTextState

/*
 * The kit's dialogs, popups, sheets and bar buttons as the Kotlin pages call them. Like the top bar,
 * they draw no haze: the hazeState and backdrop the pages pass are accepted and left unused.
 */

/** A dialog's button: plain without a style, in the primary or the error colour with one. */
enum class DialogButtonStyle { Primary, Destructive }

/** While [show] is true, the kit's dialog with [title], [summary] and [content]; a tap outside or Back calls [onDismissRequest]. */
@Composable
fun GlassDialog(
    onDismissRequest: () -> Unit,
    show: Boolean,
    hazeState: HazeState? = null,
    title: String? = null,
    summary: String? = null,
    content: @Composable () -> Unit,
) {
    AppDialog(show, onDismissRequest, null, false, title, summary, content)
}

/** A button of a dialog's button row around [content]. */
@Composable
fun DialogButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: DialogButtonStyle? = null,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = when (style) {
        DialogButtonStyle.Primary -> ButtonDefaults.buttonColorsPrimary()
        DialogButtonStyle.Destructive -> MiuixTheme.colorScheme.let {
            ButtonColors(it.error, it.error.copy(alpha = 0.4f), it.onError, it.onError.copy(alpha = 0.6f))
        }
        null -> ButtonDefaults.buttonColors()
    }
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)
}

/**
 * While [show] is true, a menu of [content] whose top right corner sits at the bottom right of
 * [anchor] (root coordinates), kept inside the window; a tap outside or Back calls [onDismissRequest].
 */
@Composable
fun AnchoredPopup(
    show: Boolean,
    onDismissRequest: () -> Unit,
    anchor: Rect,
    hazeState: HazeState? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!show) return
    val position = remember(anchor) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                val x = (anchor.right.toInt() - popupContentSize.width)
                    .coerceAtMost(windowSize.width - popupContentSize.width).coerceAtLeast(0)
                val y = anchor.bottom.toInt()
                    .coerceAtMost(windowSize.height - popupContentSize.height).coerceAtLeast(0)
                return IntOffset(x, y)
            }
        }
    }
    Popup(
        popupPositionProvider = position,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
    ) {
        Column(
            Modifier
                .widthIn(min = 180.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MiuixTheme.colorScheme.surfaceContainer)
                .padding(vertical = 6.dp),
            content = content,
        )
    }
}

/** A row of an [AnchoredPopup]: [icon] and [text]; a disabled row is dimmed and takes no taps. */
@Composable
fun PopupMenuItem(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .alpha(if (enabled) 1f else 0.4f)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = MiuixTheme.colorScheme.onSurface)
            Spacer(Modifier.width(12.dp))
        }
        Text(text, color = MiuixTheme.colorScheme.onSurface, fontSize = 16.sp)
    }
}

/** While [show] is true, [content] on a sheet at the bottom of the window; a tap above it or Back calls [onDismissRequest]. */
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    show: Boolean,
    searchState: SearchTextState? = null,
    content: @Composable () -> Unit,
) {
    if (!show) return
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            Modifier
                .fillMaxSize()
                .clickable(MutableInteractionSource(), null, onClick = onDismissRequest),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                    .background(MiuixTheme.colorScheme.surface)
                    .clickable(MutableInteractionSource(), null) {}
                    .padding(top = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    Modifier
                        .size(width = 36.dp, height = 4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(MiuixTheme.colorScheme.onSurfaceVariantSummary.copy(alpha = 0.3f)),
                )
                Spacer(Modifier.height(12.dp))
                content()
            }
        }
    }
}

/**
 * A row with [leftAction], [title] and (with [showValue]) the selected item; a tap opens a list of
 * [items] and picking one reports its index to [onSelectedIndexChange], closing the list when
 * [dismissOnSelect]. A disabled row does not open.
 */
@Composable
fun AppDropdown(
    onSelectedIndexChange: (Int) -> Unit,
    items: List<String>,
    selectedIndex: Int,
    title: String,
    searchState: SearchTextState? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showValue: Boolean = true,
    leftAction: (@Composable () -> Unit)? = null,
    insideMargin: PaddingValues = PaddingValues(16.dp),
    dismissOnSelect: Boolean = true,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled && items.isNotEmpty()) { expanded = true }
                .padding(insideMargin),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            leftAction?.invoke()
            Text(title, modifier = Modifier.weight(1f), color = MiuixTheme.colorScheme.onSurface, fontSize = 16.sp)
            if (showValue) {
                Text(items.getOrElse(selectedIndex) { "" }, color = MiuixTheme.colorScheme.onSurfaceVariantActions, fontSize = 14.sp)
            }
        }
        if (expanded) {
            Popup(
                alignment = Alignment.TopEnd,
                onDismissRequest = { expanded = false },
                properties = PopupProperties(focusable = true),
            ) {
                Column(
                    Modifier
                        .widthIn(min = 160.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(MiuixTheme.colorScheme.surfaceContainer),
                ) {
                    items.forEachIndexed { index, item ->
                        Text(
                            item,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    if (dismissOnSelect) expanded = false
                                    onSelectedIndexChange(index)
                                }
                                .padding(horizontal = 20.dp, vertical = 14.dp),
                            color = if (index == selectedIndex) MiuixTheme.colorScheme.primary else MiuixTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                        )
                    }
                }
            }
        }
    }
}

/** A bottom-bar button: [icon] over [label]; a disabled one is dimmed and takes no taps. */
@Composable
fun BarButton(
    icon: ImageVector,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .alpha(if (enabled) 1f else 0.35f)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = label, modifier = Modifier.size(22.dp), tint = MiuixTheme.colorScheme.onSurface)
        Spacer(Modifier.height(2.dp))
        Text(label, color = MiuixTheme.colorScheme.onSurface, fontSize = 11.sp)
    }
}
