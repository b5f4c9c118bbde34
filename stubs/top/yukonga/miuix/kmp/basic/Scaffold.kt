// Stand-in for miuix (top.yukonga.miuix.kmp), which no registry here serves: Scaffold, ScrollBehavior and
// MiuixScrollBehavior. Written from the app's callers, with Compose's SubcomposeLayout and nested scrolling.
package top.yukonga.miuix.kmp.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.theme.MiuixTheme

/**
 * Lays out [topBar] at the top, [bottomBar] at the bottom, [floatingActionButton] above the bottom bar at
 * the end, and [content] under them all, full size; [content] gets the space the bars and
 * [contentWindowInsets] take as padding.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    containerColor: Color = MiuixTheme.colorScheme.background,
    contentWindowInsets: WindowInsets = WindowInsets.systemBars,
    content: @Composable (PaddingValues) -> Unit,
) {
    val insets = contentWindowInsets.asPaddingValues()
    val layoutDirection = LocalLayoutDirection.current
    SubcomposeLayout(modifier.background(containerColor)) { constraints ->
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val top = subcompose("topBar", topBar).map { it.measure(loose) }
        val bottom = subcompose("bottomBar", bottomBar).map { it.measure(loose) }
        val fab = subcompose("fab", floatingActionButton).map { it.measure(loose) }
        val topHeight = top.maxOfOrNull { it.height } ?: 0
        val bottomHeight = bottom.maxOfOrNull { it.height } ?: 0
        val padding = PaddingValues(
            start = insets.calculateStartPadding(layoutDirection),
            top = if (topHeight > 0) topHeight.toDp() else insets.calculateTopPadding(),
            end = insets.calculateEndPadding(layoutDirection),
            bottom = if (bottomHeight > 0) bottomHeight.toDp() else insets.calculateBottomPadding(),
        )
        val body = subcompose("content") { content(padding) }.map { it.measure(Constraints.fixed(width, height)) }
        layout(width, height) {
            body.forEach { it.place(0, 0) }
            top.forEach { it.place(0, 0) }
            bottom.forEach { it.place(0, height - it.height) }
            val margin = 16.dp.roundToPx()
            fab.forEach { it.place(width - it.width - margin, height - bottomHeight - it.height - margin) }
        }
    }
}

/** How far a collapsing top bar has moved: [heightOffset] runs from 0 down to [heightOffsetLimit]. */
class TopAppBarState(heightOffsetLimit: Float, initialHeightOffset: Float, initialContentOffset: Float) {
    var heightOffsetLimit by mutableFloatStateOf(heightOffsetLimit)
    private var offset by mutableFloatStateOf(initialHeightOffset)
    var heightOffset: Float
        get() = offset
        set(value) {
            offset = value.coerceIn(heightOffsetLimit, 0f)
        }
    var contentOffset by mutableFloatStateOf(initialContentOffset)
}

/** Moves its [state] as the content scrolls, through [nestedScrollConnection]. */
class ScrollBehavior(val state: TopAppBarState) {
    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            state.contentOffset += consumed.y
            if (consumed.y < 0f || state.contentOffset >= 0f) {
                state.heightOffset += consumed.y
            }
            if (available.y > 0f && state.heightOffset < 0f) {
                state.heightOffset += available.y
            }
            return Offset.Zero
        }
    }
}

/** A scroll behavior kept for the composition, for a top bar that may collapse without limit. */
@Composable
fun MiuixScrollBehavior(): ScrollBehavior =
    remember { ScrollBehavior(TopAppBarState(Float.NEGATIVE_INFINITY, 0f, 0f)) }
