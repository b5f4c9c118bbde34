// Stands for androidx.lifecycle.ViewTreeLifecycleOwner.get (lifecycle-runtime).
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class ColorFactory {
    private ColorFactory() {
    }

    /** Stands for TextUnitKt.getSp(Int) (ui-unit) in the pages' singletons. */
    public static long colorOf(int sp) {
        return d92.c(sp);
    }

    public static long fromInt(int sp) {
        return d92.c(sp);
    }

    public static LifecycleOwner findOwner(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
