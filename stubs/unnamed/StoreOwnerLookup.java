// Stands for androidx.lifecycle.ViewTreeViewModelStoreOwner.get (lifecycle-viewmodel).
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class StoreOwnerLookup {
    private StoreOwnerLookup() {
    }

    public static ViewModelStoreOwner find(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
