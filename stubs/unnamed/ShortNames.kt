// Stands for library members the glass kit's shared lambdas call under short invented names:
// oo0.a = miuix Icon, wz.E = the back arrow (material-icons ArrowBack), w02.h = Modifier.size(Dp)
// (foundation-layout), x51.a = Modifier.Companion, ks.f = the miuix scheme's onBackground, ms.a = LocalColors.
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import top.yukonga.miuix.kmp.theme.Colors
import top.yukonga.miuix.kmp.theme.LocalColors

object oo0 {
    /** Bit 2 of defaults leaves the modifier empty, bit 3 the tint unspecified. */
    @JvmStatic fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        BadgeText.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
    }
}

object wz {
    @JvmStatic fun E(): ImageVector = Icons.AutoMirrored.Rounded.ArrowBack
}

object w02 {
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = size(modifier, size)
}

object x51 {
    @JvmField val a: Modifier = Modifier
}

object ks {
    @JvmStatic fun f(colors: Colors): Long = colors.onBackground.bits()
}

object ms {
    @JvmField val a: ProvidableCompositionLocal<Colors> = LocalColors
}
