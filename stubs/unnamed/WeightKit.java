// Stands for RowScope.weight (foundation-layout), filling.
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class WeightKit {
    private WeightKit() {}

    /**
     * Unlike RowScope.weight, which extends the modifier it is called on, this always starts from
     * the empty Modifier, with fill true.
     */
    public static Modifier weight(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
