// Stands for androidx.compose.foundation.isSystemInDarkTheme (foundation).
package unnamed;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

public final class DarkThemeUtil {
    private DarkThemeUtil() {
    }

    public static boolean isSystemInDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
