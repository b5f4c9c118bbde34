// Stands for the ad-block page's 更新订阅 icon (material-icons Rounded.Refresh) under its invented name.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.RefreshKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class g70 {
    private g70() {}

    public static ImageVector B() { return RefreshKt.getRefresh(Icons.Rounded.INSTANCE); }
}
