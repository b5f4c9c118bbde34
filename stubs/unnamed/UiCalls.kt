// Stands for miuix's Text (top.yukonga.miuix.kmp.basic, stand-in) with the colour, font size, line limit
// and style the decompiled Java passes (Color and TextUnit parameters make its JVM name mangled), and for
// Modifier.heightIn (foundation-layout, Dp parameters).
@file:JvmName("UiCalls")

package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.width
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.theme.MiuixTheme

@Composable
@JvmName("text")
fun styledText(text: String, modifier: Modifier, color: Long, fontSize: Long, maxLines: Int, style: TextStyle?) {
    Text(
        text, modifier, color = Color(color.toULong()), fontSize = TextUnit.fromPacked(fontSize),
        maxLines = maxLines, style = style ?: MiuixTheme.textStyles.main,
    )
}

/** Modifier.heightIn: [min] or [max] of NaN is left open. */
fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier =
    modifier.heightIn(if (min.isNaN()) Dp.Unspecified else min.dp, if (max.isNaN()) Dp.Unspecified else max.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** A TextUnit from its packed bits: the unit in bits 32-39 (1 sp, 2 em), the value in the low 32. */
private fun TextUnit.Companion.fromPacked(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> Unspecified
    }
}

/** miuix's Button (stand-in) in the primary colours when [primary]. */
@Composable
@JvmName("button")
fun styledButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, primary: Boolean, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    top.yukonga.miuix.kmp.basic.Button(
        onClick, modifier, enabled,
        if (primary) top.yukonga.miuix.kmp.basic.ButtonDefaults.buttonColorsPrimary() else top.yukonga.miuix.kmp.basic.ButtonDefaults.buttonColors(),
        content = content,
    )
}

/** A bottom sheet [title]d over [content] while [show]; the plain stand-in shows it as miuix's dialog. */
@Composable
@JvmName("sheet")
fun bottomSheet(show: Boolean, title: String?, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    top.yukonga.miuix.kmp.extra.SuperDialog(show = show, title = title, onDismissRequest = onDismiss) { content() }
}
