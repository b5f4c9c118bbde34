package dev.dsh.miuixbrowser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.kyant.backdrop.Backdrop
import top.yukonga.miuix.kmp.basic.ScrollBehavior
import unnamed.ComposeStringCallback

/*
 * The liquid-glass kit's composables as Kotlin pages call them. The kit itself (LiquidGlassKitKt)
 * takes the composer and its change masks explicitly; these pass the current composer with every
 * change slot left at 0 and the default bits of the arguments a page leaves out.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> composable(block: Any?): T = block as T

private fun callback(onClick: () -> Unit) = object : ComposeStringCallback {
    override fun invoke(): Any {
        onClick()
        return Unit
    }
}

/** Whether the page under the bar of [scrollBehavior] has scrolled. */
@Composable
fun rememberTopBarScrolled(scrollBehavior: ScrollBehavior): Boolean =
    LiquidGlassKitKt.rememberTopBarScrolled(scrollBehavior, currentComposer, 0)

/** The glass back button; drawn from [backdrop] when given, with the glass layer while [scrolled]. */
@Composable
fun LiquidGlassBackButton(backdrop: Backdrop?, scrolled: Boolean, onBack: () -> Unit) {
    LiquidGlassKitKt.LiquidGlassBackButton(backdrop, scrolled, callback(onBack), currentComposer, 0)
}

/** A square glass button of [size] around [content]; the glass layer shows while [scrolled]. */
@Composable
fun LiquidGlassButton(
    onClick: () -> Unit,
    backdrop: Backdrop?,
    modifier: Modifier = Modifier,
    size: Float = 40f,
    enabled: Boolean = true,
    scrolled: Boolean = true,
    content: @Composable () -> Unit,
) {
    LiquidGlassKitKt.LiquidGlassButton_QUQKfQE(
        callback(onClick), backdrop, modifier, size, 0L, 0f, enabled, scrolled, composable(content),
        currentComposer, 0, 0x30,
    )
}

/** A round glass action button of size 56, tinted primary when [isPrimary]. */
@Composable
fun LiquidGlassFab(
    onClick: () -> Unit,
    backdrop: Backdrop?,
    modifier: Modifier = Modifier,
    isPrimary: Boolean = false,
    content: @Composable () -> Unit,
) {
    LiquidGlassKitKt.LiquidGlassFab(callback(onClick), backdrop, modifier, isPrimary, composable(content), currentComposer, 0, 0)
}

/** A glass pill 48 tall labelled [text], coloured by [role]. */
@Composable
fun LiquidGlassPillButton(
    text: String,
    onClick: () -> Unit,
    backdrop: Backdrop?,
    modifier: Modifier = Modifier,
    role: LiquidRole = LiquidRole.Normal,
    enabled: Boolean = true,
) {
    LiquidGlassKitKt.LiquidGlassPillButton(text, callback(onClick), backdrop, modifier, role, enabled, currentComposer, 0, 0)
}

/** Whether the app shows its dark theme: the theme mode's choice, or the system's when it follows the system. */
@Composable
fun isAppDarkTheme(): Boolean = UiKt.isAppDarkTheme(currentComposer, 0)
