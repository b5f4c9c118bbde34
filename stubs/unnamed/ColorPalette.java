// Stands for the miuix colour scheme's roles (stand-in Colors; Color properties, mangled) as the
// fingerprint page reads them.
package unnamed;

import top.yukonga.miuix.kmp.theme.Colors;

public final class ColorPalette {
    private ColorPalette() {}

    public static long background(Colors colors) {
        return FpCalls.colorBackground(colors);
    }

    public static long secondaryText(Colors colors) {
        return FpCalls.colorSecondaryText(colors);
    }

    public static long accent(Colors colors) {
        return FpCalls.colorAccent(colors);
    }

    public static long primaryText(Colors colors) {
        return FpCalls.colorPrimaryText(colors);
    }
}
