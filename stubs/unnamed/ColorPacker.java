// Stands for androidx.compose.ui.graphics.ColorKt.Color(long) (ui-graphics): an ARGB long packed as a Color value.
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorPacker {
    private ColorPacker() {
    }

    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
