// Stands for foundation-layout's Arrangement, padding modifiers and PaddingValues (Dp parameters, so
// the JVM names are mangled).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

public final class LayoutKit {
    private LayoutKit() {}

    public static final Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();

    public static float top(PaddingValues padding) {
        return FpCalls.topPadding(padding);
    }

    public static float bottom(PaddingValues padding) {
        return FpCalls.bottomPadding(padding);
    }

    /**
     * The defaults mask is ignored here and in paddingAxesDefault, so every value is used as
     * passed, whereas Compose's default-argument forms put 0 dp where a bit is set.
     */
    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutCalls.padding(modifier, start, top, end, bottom);
    }

    public static Modifier paddingAxesDefault(Modifier modifier, float horizontal, float vertical, int defaults) {
        return FpCalls.paddingAxes(modifier, horizontal, vertical);
    }

    public static Modifier paddingAxes(Modifier modifier, float horizontal, float vertical) {
        return FpCalls.paddingAxes(modifier, horizontal, vertical);
    }

    public static PaddingValues paddingValues(float start, float top, float end, float bottom) {
        return FpCalls.paddingValues(start, top, end, bottom);
    }

    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return LayoutCalls.spacedBy(space);
    }
}
