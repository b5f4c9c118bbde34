// Stands for the Library page's search icon (material-icons Rounded.Search) under its invented name.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class RadioGroup {
    private RadioGroup() {}

    public static ImageVector searchIcon() { return SearchKt.getSearch(Icons.Rounded.INSTANCE); }
}
