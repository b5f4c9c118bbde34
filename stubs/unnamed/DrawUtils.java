// Stands for Color.luminance() and Color(argb) (ui-graphics), Modifier.drawBehind / drawWithContent
// (compose-ui) and Density.toPx(Dp) (ui-unit).
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

public final class DrawUtils {
    private DrawUtils() {}

    public static float luminance(long color) {
        return ValueClassCalls.colorLuminance(color);
    }

    public static long colorOf(long argb) {
        return ValueClassCalls.colorOfArgb(argb);
    }

    public static Modifier drawBehind(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }

    public static Modifier drawWithContent(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawWithContent(modifier, onDraw);
    }

    public static float toPx(Density density, float dp) {
        return ValueClassCalls.dpToPx(density, dp);
    }

    /** Stands for DrawScope.drawRect(color) (ui-graphics). */
    public static void drawRect(androidx.compose.ui.graphics.drawscope.DrawScope scope, long color) {
        ValueClassCalls.drawRect(scope, color);
    }

    /** Stands for the backdrop effect lens (stand-in). */
    public static void drawBubble(com.kyant.backdrop.BackdropEffectScope scope, float refractionHeight, float refractionAmount) {
        BackdropEffects.lens(scope, refractionHeight, refractionAmount);
    }
}
