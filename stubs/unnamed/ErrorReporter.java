// Stands for androidx.compose.ui.graphics.Color(Long) / Color(Int) (ui-graphics): a packed colour from ARGB.
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static long colorFromLong(long argb) {
        return ColorKt.Color(argb);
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
