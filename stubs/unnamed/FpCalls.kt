// Stands for the Compose and miuix calls the fingerprint page's Java makes whose JVM names are mangled
// (Color, Dp, TextUnit, IntSize parameters) or that are composables the Java calls in another shape:
// miuix's Text with a weight, Card, Scaffold, SuperSwitch, SuperDropdown, SuperArrow (stand-ins),
// PaddingValues, WindowInsets.asPaddingValues, IntSize.
@file:JvmName("FpCalls")

package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.Backdrop
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.Scaffold
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.extra.SuperArrow
import top.yukonga.miuix.kmp.extra.SuperDropdown
import top.yukonga.miuix.kmp.extra.SuperSwitch
import top.yukonga.miuix.kmp.theme.Colors
import top.yukonga.miuix.kmp.theme.MiuixTheme

/** miuix's Text: a colour or font size of 0 takes the style's; a null style the theme's main one. */
@Composable
fun weightedText(text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: FontWeight?, style: TextStyle?) {
    Text(
        text, modifier, color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = textUnit(fontSize), fontWeight = fontWeight, style = style ?: MiuixTheme.textStyles.main,
    )
}

/** A TextUnit from its packed bits: the unit in bits 32-39 (1 sp, 2 em), the value in the low 32. */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

@Composable
fun card(modifier: Modifier, insideMargin: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier, insideMargin = insideMargin, content = content)
}

@Composable
fun scaffold(modifier: Modifier, topBar: @Composable () -> Unit, contentWindowInsets: WindowInsets, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(modifier = modifier, topBar = topBar, contentWindowInsets = contentWindowInsets, content = content)
}

@Composable
fun switchRow(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, title: String, summary: String?, enabled: Boolean) {
    SuperSwitch(title = title, checked = checked, onCheckedChange = onCheckedChange, summary = summary, enabled = enabled)
}

@Composable
fun dropdownRow(onSelectedIndexChange: ((Int) -> Unit)?, items: List<String>, selectedIndex: Int, title: String, backdrop: Backdrop?) {
    SuperDropdown(title = title, items = items, selectedIndex = selectedIndex, onSelectedIndexChange = onSelectedIndexChange, backdrop = backdrop)
}

@Composable
fun arrowRow(title: String, summary: String?, onClick: (() -> Unit)?) {
    SuperArrow(title = title, summary = summary, onClick = onClick)
}

@Composable
fun asPaddingValues(insets: WindowInsets): PaddingValues = insets.asPaddingValues()

fun topPadding(padding: PaddingValues): Float = padding.calculateTopPadding().value

fun bottomPadding(padding: PaddingValues): Float = padding.calculateBottomPadding().value

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** IntSize from its packed bits: width in the high 32, height in the low 32; boxed for generic use. */
fun intSizeOf(packed: Long): Any = IntSize((packed shr 32).toInt(), packed.toInt())

fun colorBackground(colors: Colors): Long = colors.background.value.toLong()

fun colorSecondaryText(colors: Colors): Long = colors.onSurfaceVariantSummary.value.toLong()

fun colorAccent(colors: Colors): Long = colors.primary.value.toLong()

fun colorPrimaryText(colors: Colors): Long = colors.onSurface.value.toLong()

fun expandVerticallyDefault(): EnterTransition = expandVertically()

fun fadeInDefault(): EnterTransition = fadeIn()

fun fadeOutDefault(): ExitTransition = fadeOut()

fun fillMaxSizeDefault(): Modifier = Modifier.fillMaxSize()

fun verticalScrollDefault(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

fun <T> mutableStateOfDefault(value: T): MutableState<T> = mutableStateOf(value)

/** spring: a set default bit 0 leaves the damping ratio at its default. */
fun <T> springOf(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, defaults: Int): SpringSpec<T> =
    if (defaults and 1 != 0) spring(stiffness = stiffness, visibilityThreshold = visibilityThreshold)
    else spring(dampingRatio, stiffness, visibilityThreshold)
