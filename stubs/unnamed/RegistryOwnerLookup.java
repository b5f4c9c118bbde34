// Stands for androidx.savedstate.ViewTreeSavedStateRegistryOwner.get (savedstate).
package unnamed;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class RegistryOwnerLookup {
    private RegistryOwnerLookup() {
    }

    public static SavedStateRegistryOwner find(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
