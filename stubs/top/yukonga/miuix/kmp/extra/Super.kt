// Stand-in for miuix (top.yukonga.miuix.kmp), which no registry here serves: the preference rows
// SuperSwitch and SuperDropdown, and SuperDialog. Written from the app's callers, with Compose's layout,
// clickable, Popup and Dialog. The glass (backdrop, hazeState) of the real widgets is not drawn here.
package top.yukonga.miuix.kmp.extra

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.kyant.backdrop.Backdrop
import dev.chrisbanes.haze.HazeState
import top.yukonga.miuix.kmp.basic.Switch
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.theme.MiuixTheme

@Composable
private fun RowTexts(title: String, summary: String?, modifier: Modifier) {
    Column(modifier) {
        Text(title, color = MiuixTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        if (summary != null) {
            Text(summary, color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 14.sp)
        }
    }
}

/** A row with [title], [summary] and a switch; a tap anywhere on the row reports the opposite of [checked]. */
@Composable
fun SuperSwitch(
    title: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    summary: String? = null,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled && onCheckedChange != null, role = Role.Switch) { onCheckedChange?.invoke(!checked) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RowTexts(title, summary, Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/**
 * A row with [title], [summary] and the selected item; a tap opens a list of [items], and picking one
 * reports its index to [onSelectedIndexChange] and closes the list.
 */
@Composable
fun SuperDropdown(
    title: String,
    items: List<String>,
    selectedIndex: Int,
    onSelectedIndexChange: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    summary: String? = null,
    enabled: Boolean = true,
    backdrop: Backdrop? = null,
    hazeState: HazeState? = null,
) {
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled && items.isNotEmpty()) { expanded = true }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RowTexts(title, summary, Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        Text(items.getOrElse(selectedIndex) { "" }, color = MiuixTheme.colorScheme.onSurfaceVariantActions, fontSize = 14.sp)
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
                                expanded = false
                                onSelectedIndexChange?.invoke(index)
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

/**
 * While [show] is true, a dialog with [title], [summary] and [content]; a tap outside or Back calls
 * [onDismissRequest].
 */
@Composable
fun SuperDialog(
    show: Boolean,
    modifier: Modifier = Modifier,
    title: String? = null,
    summary: String? = null,
    backdrop: Backdrop? = null,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!show) return
    Dialog(onDismissRequest = { onDismissRequest?.invoke() }) {
        Column(
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(32.dp))
                .background(MiuixTheme.colorScheme.surfaceVariant)
                .padding(24.dp),
        ) {
            if (title != null) {
                Text(
                    title,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MiuixTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.height(12.dp))
            }
            if (summary != null) {
                Text(
                    summary,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                    fontSize = 16.sp,
                )
                Spacer(Modifier.height(12.dp))
            }
            content()
        }
    }
}
