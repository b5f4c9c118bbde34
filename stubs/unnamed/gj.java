// Stands for foundation-layout's padding (PaddingKt, Dp parameters) and Arrangement: f0 = spacedBy;
// N = padding(horizontal, vertical), O = padding(start, top, end, bottom), with default masks;
// M = padding(horizontal, vertical) without one.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;

public final class gj {
    private gj() {}

    public static Arrangement.HorizontalOrVertical f0(float space) { return LayoutCalls.spacedBy(space); }

    public static Modifier M(Modifier modifier, float horizontal, float vertical) {
        return LayoutCalls.padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    /** Bit 1 of defaults leaves horizontal at 0, bit 2 vertical. */
    public static Modifier N(Modifier modifier, float horizontal, float vertical, int defaults) {
        return LayoutCalls.padding(modifier, (defaults & 1) != 0 ? 0F : horizontal, (defaults & 2) != 0 ? 0F : vertical,
                (defaults & 1) != 0 ? 0F : horizontal, (defaults & 2) != 0 ? 0F : vertical);
    }

    /** Bits 1, 2, 4, 8 of defaults leave start, top, end, bottom at 0. */
    public static Modifier O(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutCalls.padding(modifier, (defaults & 1) != 0 ? 0F : start, (defaults & 2) != 0 ? 0F : top,
                (defaults & 4) != 0 ? 0F : end, (defaults & 8) != 0 ? 0F : bottom);
    }
}
