/*
 * Lays out a top bar as a single horizontal row below the status bar. An optional navigation slot
 * comes first, then a title block that takes all leftover width, then the action and trailing
 * slots at the end. One spacing value sets both the side padding and the gap between children.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.theme.MiuixTheme

/** One row under the status bar: [leading] when [showNavigation], the title column, [actions], [trailing]. */
@Composable
@JvmName("TopBarRow")
fun TopBarRow(
    title: String,
    subtitle: String?,
    titleModifier: Modifier,
    spacing: Float,
    showNavigation: Boolean,
    leading: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    trailing: @Composable () -> Unit,
) {
    // statusBarsPadding comes before height, so the 56dp is measured inside the inset and the bar
    // grows by the status bar height. Spacing 12f gives 12dp on each side and 12dp between
    // children.
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().height(56.dp).padding(horizontal = spacing.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showNavigation) leading()
        // weight(1f) gives the title block all width the other slots leave, which pushes actions
        // and trailing to the end edge.
        Column(Modifier.weight(1f)) {
            Text(title, titleModifier, color = MiuixTheme.colorScheme.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Null and empty subtitles both drop the second line, leaving the title alone in the
            // column.
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 13.sp, maxLines = 1)
            }
        }
        actions()
        trailing()
    }
}
