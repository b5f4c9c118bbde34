// Stand-in for miuix (top.yukonga.miuix.kmp), which no registry here serves: Card and Switch.
// Written from the app's callers, with Compose's layout, drawing and toggleable.
package top.yukonga.miuix.kmp.basic

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.theme.MiuixTheme

/** A rounded surface holding [content] in a column, inset by [insideMargin]. */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    insideMargin: PaddingValues = PaddingValues(0.dp),
    color: Color = MiuixTheme.colorScheme.surfaceContainer,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(color)
            .padding(insideMargin),
        content = content,
    )
}

/** An on/off switch: a tap reports the opposite of [checked] to [onCheckedChange]. */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = MiuixTheme.colorScheme
    val position by animateFloatAsState(if (checked) 1f else 0f, label = "thumb")
    val track = when {
        !enabled -> if (checked) colors.disabledPrimary else colors.disabledSecondary
        checked -> colors.primary
        else -> colors.secondary
    }
    val thumb = if (checked) colors.onPrimary else colors.onSecondary
    val toggle = if (onCheckedChange != null) {
        Modifier.toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
    } else {
        Modifier
    }
    Canvas(modifier.then(toggle).size(49.dp, 28.dp)) {
        val radius = size.height / 2
        drawRoundRect(track, cornerRadius = CornerRadius(radius))
        val inset = 4.dp.toPx()
        val thumbRadius = radius - inset
        val x = inset + thumbRadius + position * (size.width - 2 * (inset + thumbRadius))
        drawCircle(thumb, thumbRadius, Offset(x, radius))
    }
}
