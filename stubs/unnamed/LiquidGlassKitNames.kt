// Stands for the Compose members that LiquidGlassKitKt calls under invented names: FastOutSlowInEasing
// (animation-core), derivedStateOf and Composer.Empty (runtime), the haptics
// local (compose-ui), Size.minDimension/maxDimension and GraphicsLayerScope.size
// (ui-geometry, ui-graphics), Role (ui), miuix's text styles local (stand-in) and NoWhenBranchMatchedException.
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import top.yukonga.miuix.kmp.theme.LocalTextStyles
import top.yukonga.miuix.kmp.theme.TextStyles

object SpringSpecs {
    @JvmField val easing: Easing = FastOutSlowInEasing
}

object DerivedStates {
    @JvmStatic fun derivedStateOf(calculation: () -> Any?): State<Any?> = androidx.compose.runtime.derivedStateOf(calculation)
}

object ComposeCompanion {
    @JvmField val EMPTY: Any = Composer.Empty
}

object ComposeLocals {
    @JvmField val hapticFeedback: ProvidableCompositionLocal<HapticFeedback> = LocalHapticFeedback
}

object LocalTextTokens {
    @JvmField val LOCAL: ProvidableCompositionLocal<TextStyles> = LocalTextStyles
}

object KeyHashSetter {
    @JvmStatic fun set(keyHash: Int, composer: Composer, setter: Function2<*, *, *>, same: Composer) =
        CompositionUpdater.set(composer, setter, keyHash)
}

object WhenErrors {
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

object SizeMath {
    private fun width(size: Long) = Float.fromBits((size ushr 32).toInt())
    private fun height(size: Long) = Float.fromBits((size and 0xffffffffL).toInt())

    @JvmStatic fun size(scope: GraphicsLayerScope): Long = scope.size.packedValue
    /**
     * Unlike Size.minDimension and maxDimension, which compare absolute values, these compare the
     * signed width and height taken straight from the bits.
     */
    @JvmStatic fun clampRadius(size: Long): Float = minOf(width(size), height(size))
    @JvmStatic fun maxDimension(size: Long): Float = maxOf(width(size), height(size))
}

/** A semantics role (androidx.compose.ui.semantics.Role) by its value. */
class Direction private constructor(@JvmField val value: Int) {
    companion object {
        @JvmStatic fun of(value: Int) = Direction(value)
    }
}
