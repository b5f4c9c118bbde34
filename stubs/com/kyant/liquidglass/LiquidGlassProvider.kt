// Stand-in for Kyant's liquid glass library (com.kyant.liquidglass), which no registry here serves:
// the provider state that glass buttons read the content behind them from. Written from the app's
// callers; it records like the backdrop stand-in's LayerBackdrop and is itself a Backdrop.
package com.kyant.liquidglass

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop

class LiquidGlassProviderState internal constructor(internal val layer: LayerBackdrop) : Backdrop by layer

@Composable
fun rememberLiquidGlassProviderState(): LiquidGlassProviderState {
    val layer = rememberLayerBackdrop()
    return remember(layer) { LiquidGlassProviderState(layer) }
}

/** Marks the content that glass drawn from [state] shows. */
fun Modifier.liquidGlassProvider(state: LiquidGlassProviderState): Modifier = layerBackdrop(state.layer)
