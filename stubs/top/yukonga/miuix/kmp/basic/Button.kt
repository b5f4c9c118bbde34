// Stand-in for miuix (top.yukonga.miuix.kmp), which no registry here serves: Button, TextButton,
// IconButton and ButtonDefaults. Written from the app's callers; clicks go through Compose's clickable.
package top.yukonga.miuix.kmp.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.theme.LocalContentColor
import top.yukonga.miuix.kmp.theme.MiuixTheme

class ButtonColors(
    val color: Color,
    val disabledColor: Color,
    val contentColor: Color,
    val disabledContentColor: Color,
)

class TextButtonColors(
    val color: Color,
    val disabledColor: Color,
    val textColor: Color,
    val disabledTextColor: Color,
)

object ButtonDefaults {
    @Composable
    fun buttonColors(): ButtonColors = MiuixTheme.colorScheme.let {
        ButtonColors(it.secondaryVariant, it.disabledSecondaryVariant, it.onSecondaryVariant, it.disabledOnSecondaryVariant)
    }

    @Composable
    fun buttonColorsPrimary(): ButtonColors = MiuixTheme.colorScheme.let {
        ButtonColors(it.primary, it.disabledPrimaryButton, it.onPrimary, it.disabledOnPrimaryButton)
    }

    @Composable
    fun textButtonColors(): TextButtonColors = MiuixTheme.colorScheme.let {
        TextButtonColors(it.secondaryVariant, it.disabledSecondaryVariant, it.onSecondaryVariant, it.disabledOnSecondaryVariant)
    }

    @Composable
    fun textButtonColorsPrimary(): TextButtonColors = MiuixTheme.colorScheme.let {
        TextButtonColors(it.primary, it.disabledPrimaryButton, it.onPrimary, it.disabledOnPrimaryButton)
    }
}

/** A rounded button: [content] in a row on the colours' surface; a disabled button takes no clicks. */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    cornerRadius: Dp = 16.dp,
    minWidth: Dp = 58.dp,
    minHeight: Dp = 40.dp,
    insideMargin: PaddingValues = PaddingValues(16.dp, 13.dp),
    content: @Composable RowScope.() -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides if (enabled) colors.contentColor else colors.disabledContentColor) {
        Row(
            modifier = modifier
                .defaultMinSize(minWidth, minHeight)
                .clip(RoundedCornerShape(cornerRadius))
                .background(if (enabled) colors.color else colors.disabledColor)
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
                .padding(insideMargin),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/** A button that shows [text]. */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: TextButtonColors = ButtonDefaults.textButtonColors(),
    cornerRadius: Dp = 16.dp,
    minWidth: Dp = 58.dp,
    minHeight: Dp = 40.dp,
    insideMargin: PaddingValues = PaddingValues(16.dp, 13.dp),
) {
    Row(
        modifier = modifier
            .defaultMinSize(minWidth, minHeight)
            .clip(RoundedCornerShape(cornerRadius))
            .background(if (enabled) colors.color else colors.disabledColor)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(insideMargin),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = if (enabled) colors.textColor else colors.disabledTextColor,
            style = MiuixTheme.textStyles.button,
        )
    }
}

/** A round, borderless button around an icon. */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    minWidth: Dp = 40.dp,
    minHeight: Dp = 40.dp,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .defaultMinSize(minWidth, minHeight)
            .clip(RoundedCornerShape(50))
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
