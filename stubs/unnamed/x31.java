// Stands for rememberScrollState and Modifier.verticalScroll (foundation), and s() for the close icon
// (material-icons Rounded.Close) of the tab bar's close button; r() and u() for the tabs overview's
// add and delete icons (Rounded.Add, Rounded.Delete).
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material.icons.rounded.AddKt;
import androidx.compose.material.icons.rounded.DeleteKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class x31 {
    private x31() {}

    public static ScrollState D(Composer composer) { return ScrollKt.rememberScrollState(0, composer, 0, 1); }

    public static Modifier T(Modifier modifier, ScrollState state) { return ScrollKt.verticalScroll(modifier, state, true, null, false); }

    public static ImageVector s() { return CloseKt.getClose(Icons.Rounded.INSTANCE); }

    public static ImageVector r() { return AddKt.getAdd(Icons.Rounded.INSTANCE); }

    public static ImageVector u() { return DeleteKt.getDelete(Icons.Rounded.INSTANCE); }
}
