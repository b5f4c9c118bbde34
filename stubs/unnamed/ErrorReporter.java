// Stands for androidx.compose.ui.graphics.Color(Long) / Color(Int) (ui-graphics): a packed colour from ARGB.
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static long colorFromLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** Color(Long) as the Library page's singletons call it. */
    public static long color(long argb) {
        return ColorKt.Color(argb);
    }

    /** Modifier.padding(all: Dp) (foundation-layout) in the Downloads page's singletons. */
    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, float all) {
        return LayoutCalls.padding(modifier, all, all, all, all);
    }

    /** Stands for Modifier.padding(all: Dp) (foundation-layout) in the Library page's singletons. */
    public static androidx.compose.ui.Modifier size(androidx.compose.ui.Modifier modifier, float all) {
        return LayoutCalls.padding(modifier, all, all, all, all);
    }

    public static long colorFromInt(int argb) {
        return ColorKt.Color(argb);
    }


    public static float luminance(long color) {
        return ValueClassCalls.colorLuminance(color);
    }

    /** Stands for the backdrop effect blur(radius) (stand-in). */
    public static void inset(com.kyant.backdrop.BackdropEffectScope scope, float radius) {
        BackdropEffects.blur(radius, radius, scope);
    }
}
