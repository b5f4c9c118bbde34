// Stands for foundation-layout's WindowInsetsHolder.current(): the window's insets, of which the blur
// band reads the status bars (WindowInsets.Companion.statusBars).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

public final class TypographyHolder {
    public final WindowInsets topInsets;

    private TypographyHolder(WindowInsets topInsets) {
        this.topInsets = topInsets;
    }

    public static TypographyHolder current(Composer composer) {
        return new TypographyHolder(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6));
    }
}
