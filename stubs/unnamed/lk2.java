// Stands for isSystemInDarkTheme (foundation) and Modifier.navigationBarsPadding (foundation-layout).
package unnamed;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class lk2 {
    private lk2() {}

    public static boolean p(Composer composer) { return DarkThemeKt.isSystemInDarkTheme(composer, 0); }

    public static Modifier s(Modifier modifier) { return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier); }
}
