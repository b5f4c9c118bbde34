// Stands for library members the glass kit's shared lambdas call under short invented names:
// oo0.a = miuix Icon, wz.E = the back arrow (material-icons ArrowBack), w02.h = Modifier.size(Dp)
// (foundation-layout), x51.a = Modifier.Companion, ks.f = the miuix scheme's onBackground, ms.a = LocalColors;
// for UiKt and UpdateCheckerKt also wz.q = background, w02 c/d/f/k = fillMaxWidth/height/heightIn/width,
// ks.g = onSurfaceVariantSummary, ks.h = primary.
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.vector.ImageVector
import top.yukonga.miuix.kmp.theme.Colors
import top.yukonga.miuix.kmp.theme.LocalColors

object oo0 {
    /** Bit 2 of defaults leaves the modifier empty, bit 3 the tint unspecified. */
    @JvmStatic fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        BadgeText.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
    }
}

object wz {
    @JvmStatic fun E(): ImageVector = Icons.AutoMirrored.Rounded.ArrowBack

    /** Modifier.background(Color, Shape) (foundation). */
    @JvmStatic fun q(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)
}

object w02 {
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = size(modifier, size)

    /** fillMaxWidth, height, heightIn (bit 1 of defaults leaves min open) and width (foundation-layout). */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = height(modifier, height)
    @JvmStatic fun f(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        heightIn(modifier, if (defaults and 1 != 0) Float.NaN else min, max)
    @JvmStatic fun k(modifier: Modifier, width: Float): Modifier = width(modifier, width)
}

object x51 {
    @JvmField val a: Modifier = Modifier
}

object ks {
    @JvmStatic fun f(colors: Colors): Long = colors.onBackground.bits()
    @JvmStatic fun g(colors: Colors): Long = colors.onSurfaceVariantSummary.bits()
    @JvmStatic fun h(colors: Colors): Long = colors.primary.bits()
}

object ms {
    @JvmField val a: ProvidableCompositionLocal<Colors> = LocalColors
}
