// Stand-in for miuix (top.yukonga.miuix.kmp), which no registry here serves: the theme (ColorSchemeMode,
// ThemeController, TextStyles, MiuixTheme). Written from the app's callers.
package top.yukonga.miuix.kmp.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Which of the controller's two schemes the theme shows. */
enum class ColorSchemeMode { System, Light, Dark, MonetSystem, MonetLight, MonetDark }

/** The colour-spec generation the controller would derive dynamic schemes with. */
enum class ColorSpecVersion { Spec2021, Spec2025 }

/** The palette style the controller would derive dynamic schemes with. */
enum class PaletteStyle { TonalSpot, Neutral, Vibrant, Expressive, Fidelity, Content, Monochrome }

/**
 * Holds the light and dark schemes and the mode that picks one of them, as observable states that
 * the app sets one by one (MainActivity). Override colours, when set, win over both schemes; the
 * seed colour, spec and palette style are kept for callers but derive nothing in this stand-in.
 */
class ThemeController() {
    @JvmField var colorSchemeMode: MutableState<ColorSchemeMode> = mutableStateOf(ColorSchemeMode.System)
    @JvmField var lightColors: MutableState<Colors> = mutableStateOf(lightColorScheme())
    @JvmField var darkColors: MutableState<Colors> = mutableStateOf(lightColorScheme())
    @JvmField var seedColor: MutableState<Color?> = mutableStateOf(null)
    @JvmField var colorSpec: MutableState<ColorSpecVersion> = mutableStateOf(ColorSpecVersion.Spec2021)
    @JvmField var paletteStyle: MutableState<PaletteStyle> = mutableStateOf(PaletteStyle.TonalSpot)
    @JvmField var overrideColors: MutableState<Colors?> = mutableStateOf(null)

    /** The scheme for the current mode; System follows the device's dark setting. */
    @Composable
    fun currentColors(): Colors {
        val dark = when (colorSchemeMode.value) {
            ColorSchemeMode.System, ColorSchemeMode.MonetSystem -> isSystemInDarkTheme()
            ColorSchemeMode.Light, ColorSchemeMode.MonetLight -> false
            ColorSchemeMode.Dark, ColorSchemeMode.MonetDark -> true
        }
        return overrideColors.value ?: if (dark) darkColors.value else lightColors.value
    }
}

class TextStyles(
    val main: TextStyle,
    val button: TextStyle,
)

fun defaultTextStyles(colors: Colors): TextStyles = TextStyles(
    main = TextStyle(color = colors.onBackground, fontSize = 17.sp),
    // No colour of its own: a label takes the content colour of the button it stands in.
    button = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium),
)

val LocalTextStyles = staticCompositionLocalOf { defaultTextStyles(lightColorScheme()) }

/** The controller's colour-scheme mode inside [MiuixTheme]; null outside it. */
val LocalColorSchemeMode = staticCompositionLocalOf<ColorSchemeMode?> { null }

/**
 * Provides the controller's colours for the current mode, the text styles ([textStyles], or ones
 * made from those colours when null) and the content colour to [content].
 */
@Composable
fun MiuixTheme(
    controller: ThemeController,
    textStyles: TextStyles?,
    content: @Composable () -> Unit,
) {
    val colors = controller.currentColors()
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTextStyles provides (textStyles ?: defaultTextStyles(colors)),
        LocalContentColor provides colors.onBackground,
        LocalColorSchemeMode provides controller.colorSchemeMode.value,
        content = content,
    )
}

object MiuixTheme {
    val colorScheme: Colors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val textStyles: TextStyles
        @Composable @ReadOnlyComposable get() = LocalTextStyles.current
}
