// Stands for androidx.compose.foundation.layout.WindowInsetsHolder.Companion.current (foundation-layout).
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

public final class SystemInsets {
    private SystemInsets() {}

    public static WindowInsetsHolder current(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }
}
