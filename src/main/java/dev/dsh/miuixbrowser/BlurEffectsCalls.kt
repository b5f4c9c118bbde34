package dev.dsh.miuixbrowser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.kyant.backdrop.Backdrop

/*
 * The blur kit's bar backgrounds as Kotlin pages call them. BlurEffectsKt takes the composer and its
 * change masks explicitly, under the JVM names kotlinc gives functions with Color and Dp parameters;
 * these pass the current composer with every change slot left at 0, and the default bits of the
 * arguments a page leaves out.
 */

/** A bar's blur and texture drawn from [backdrop] through [shape], over [backgroundColor]. */
@Composable
fun Modifier.textureBlurBar(backdrop: Backdrop, shape: Shape, backgroundColor: Color): Modifier =
    BlurEffectsKt.textureBlurBar_hYmLsZ8(
        this, backdrop, shape, backgroundColor.value.toLong(), 0f, 0f, null, currentComposer, 0, 8 or 16 or 32,
    )

/**
 * A top bar's progressive blur drawn from [backdrop] over [backgroundColor]; while not [enabled],
 * only the background, made opaque.
 */
@Composable
fun Modifier.progressiveTopBar(backdrop: Backdrop, backgroundColor: Color, enabled: Boolean): Modifier =
    BlurEffectsKt.progressiveTopBar_lUalfw8(
        this, backdrop, null, backgroundColor.value.toLong(), 0f, 0f, 0f, 0f, 0f, null, enabled,
        currentComposer, 0, 0, 2 or 8 or 16 or 32 or 64 or 128 or 256,
    )
