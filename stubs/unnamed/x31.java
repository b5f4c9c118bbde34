// Stands for rememberScrollState and Modifier.verticalScroll (foundation).
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class x31 {
    private x31() {}

    public static ScrollState D(Composer composer) { return ScrollKt.rememberScrollState(0, composer, 0, 1); }

    public static Modifier T(Modifier modifier, ScrollState state) { return ScrollKt.verticalScroll(modifier, state, true, null, false); }
}
