// Stands for miuix's Scaffold (stand-in) as the fingerprint page calls it.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldKit {
    private ScaffoldKit() {}

    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 floatingActionButton,
            int floatingActionButtonPosition, Function2 floatingToolbar, int floatingToolbarPosition, Function3 snackbarHost,
            Function2 popupHost, long containerColor, WindowInsets contentWindowInsets, Function3 content, Composer composer,
            int changed, int defaults) {
        // Bottom bar, floating button and toolbar, hosts and colour are dropped here, though
        // miuix's Scaffold uses them.
        FpCalls.scaffold(modifier, topBar, contentWindowInsets, content, composer, 0);
    }
}
