// Stands for the miuix composables whose JVM names are mangled (Color, Dp parameters) or whose
// parameter lists differ from the masks the decompiled Java passes: Java-callable composables that
// hand on to the miuix stand-ins (top.yukonga.miuix.kmp.basic).
@file:JvmName("MiuixCalls")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import dev.dsh.miuixbrowser.LiquidRole
import com.kyant.backdrop.Backdrop
import top.yukonga.miuix.kmp.basic.Button
import top.yukonga.miuix.kmp.basic.ButtonColors
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.theme.MiuixTheme

@Composable
@JvmName("icon")
fun miuixIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) {
    Icon(imageVector, contentDescription, modifier, tint.asColor())
}

@Composable
@JvmName("text")
fun miuixText(text: String, modifier: Modifier, style: TextStyle) {
    Text(text, modifier, style = style)
}

/** A miuix button coloured by [role]: primary colours, error colours, or the plain ones. */
@Composable
@JvmName("roleButton")
fun miuixRoleButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, role: LiquidRole, content: @Composable RowScope.() -> Unit) {
    val colors = when (role) {
        LiquidRole.Primary -> ButtonDefaults.buttonColorsPrimary()
        LiquidRole.Destructive -> MiuixTheme.colorScheme.let {
            ButtonColors(it.error, it.errorContainer, it.onError, it.onErrorContainer)
        }
        LiquidRole.Normal -> ButtonDefaults.buttonColors()
    }
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)
}

@Composable
@JvmName("dialog")
fun miuixDialog(show: Boolean, title: String?, summary: String?, backdrop: Backdrop?, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    SuperDialog(show = show, title = title, summary = summary, backdrop = backdrop, onDismissRequest = onDismiss) { content() }
}
