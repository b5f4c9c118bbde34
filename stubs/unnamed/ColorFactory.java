// Stands for androidx.lifecycle.ViewTreeLifecycleOwner.get (lifecycle-runtime).
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class ColorFactory {
    private ColorFactory() {
    }

    public static LifecycleOwner findOwner(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
