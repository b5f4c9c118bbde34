// Stands for the miuix colour scheme's getters (top.yukonga.miuix.kmp.theme.Colors), whose JVM names
// are mangled: the colours the glass kit reads, as packed longs.
package unnamed

import top.yukonga.miuix.kmp.theme.Colors

object ColorScheme {
    @JvmStatic fun iconTint(colors: Colors): Long = colors.onBackground.bits()

    @JvmStatic fun barColor(colors: Colors): Long = colors.background.bits()

    @JvmStatic fun background(colors: Colors): Long = colors.background.bits()

    @JvmStatic fun backgroundColor(colors: Colors): Long = colors.background.bits()

    @JvmStatic fun surfaceColor(colors: Colors): Long = colors.surface.bits()

    @JvmStatic fun outline(colors: Colors): Long = colors.outline.bits()

    @JvmStatic fun primary(colors: Colors): Long = colors.primary.bits()

    @JvmStatic fun error(colors: Colors): Long = colors.error.bits()

    @JvmStatic fun onPrimary(colors: Colors): Long = colors.onPrimary.bits()

    @JvmStatic fun onSurface(colors: Colors): Long = colors.onSurface.bits()

    @JvmStatic fun onSurfaceVariantSummary(colors: Colors): Long = colors.onSurfaceVariantSummary.bits()
}
