// Stands for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags (compose-runtime).
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlags {
    private ChangedFlags() {}

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
