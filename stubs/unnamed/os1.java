// Stands for RowScope's Modifier.weight (foundation-layout's RowScopeInstance), filling.
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class os1 {
    private os1() {}

    public static Modifier a(float weight) { return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true); }
}
