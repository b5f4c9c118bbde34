package dev.dsh.miuixbrowser

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.kyant.backdrop.Backdrop
import dev.chrisbanes.haze.HazeState
import top.yukonga.miuix.kmp.basic.ScrollBehavior

/*
 * The glass kit's composables as Kotlin pages call them. The kit itself (GlassKitKt) takes the
 * composer and its change masks explicitly; these pass the current composer with every change slot
 * left at 0, so the kit compares each argument itself, and the default bits of the arguments a page
 * leaves out.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> composable(block: Any?): T = block as T

/**
 * The page's top bar. While [glassActive] and given a [backdrop], a blur band lies under the bar and
 * its buttons draw glass from the backdrop. [navigationIcon] takes the back button's place; without
 * it the bar shows a back button that calls [onBack]. The kit draws no haze: [hazeState] is accepted
 * from the pages that blur with Haze and left unused.
 */
@Composable
fun PageGlassTopBar(
    title: String,
    backdrop: Backdrop? = null,
    glassActive: Boolean,
    scrollBehavior: ScrollBehavior,
    onBack: () -> Unit,
    hazeState: HazeState? = null,
    actions: @Composable RowScope.() -> Unit = {},
    navigationIcon: (@Composable () -> Unit)? = null,
) {
    GlassKitKt.PageGlassTopBar(
        title, backdrop, glassActive && backdrop != null, scrollBehavior, onBack,
        composable(actions), null, composable(navigationIcon), currentComposer, 0, 64,
    )
}

/** Whether glass is drawn: as the setting says. */
@Composable
fun rememberGlassActive(enabled: Boolean): Boolean = GlassKitKt.rememberGlassActive(enabled, currentComposer, 0)

/** A glass back button with haptic feedback. */
@Composable
fun GlassBackButton(onBack: () -> Unit) {
    GlassKitKt.GlassBackButton(onBack, currentComposer, 0)
}

/** A glass icon button with haptic feedback around [content]. */
@Composable
fun HapticGlassIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    GlassKitKt.HapticGlassIconButton(onClick, modifier, composable(content), currentComposer, 0, 0)
}

/** A glass icon button showing [icon], labelled [label] for accessibility. */
@Composable
fun GlassBarAction(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    GlassKitKt.GlassBarAction(icon, label, modifier, onClick, currentComposer, 0, 0)
}

/** A dialog with [title], [message] and [content] while [visible]. */
@Composable
fun AppDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    backdrop: Backdrop?,
    glassActive: Boolean,
    title: String? = null,
    message: String? = null,
    content: @Composable () -> Unit,
) {
    GlassKitKt.AppDialog(visible, onDismiss, backdrop, glassActive, title, message, composable(content), currentComposer, 0, 0)
}

/** A dialog's text button, coloured destructive before primary. */
@Composable
fun DialogTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = false,
    destructive: Boolean = false,
) {
    GlassKitKt.DialogTextButton(text, onClick, modifier, primary, destructive, currentComposer, 0, 0)
}

/** The same dialog button with a label body (a page's ComposableSingletons label, a RowScope body) in place of its text. */
@Composable
fun DialogTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, primary: Boolean = false, destructive: Boolean = false, label: Any) {
    val role = if (destructive) unnamed.ColorRole.Destructive else if (primary) unnamed.ColorRole.Primary else unnamed.ColorRole.Normal
    unnamed.SpacerUtil.textButton(onClick, modifier, false, role, 0f, 0f, null, 0L, null, composable(label), currentComposer, 0, 2036)
}

/** A glass panel with rounded corners of [cornerRadius], drawn from [backdrop] (plain without one), in the theme's colours. */
@Composable
fun Modifier.glassSurfacePanel(backdrop: Backdrop?, cornerRadius: Float): Modifier =
    GlassKitKt.glassSurfacePanel__ukhzSk(this, backdrop, cornerRadius, null, null, 0L, currentComposer, 0, 4 or 8 or 16)

/** The haptic feedback of the composition. */
@Composable
fun rememberHaptic(): HapticFeedback = GlassKitKt.rememberHaptic(currentComposer, 0)
