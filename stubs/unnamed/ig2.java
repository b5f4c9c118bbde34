// Stands for androidx.core.view.ViewCompat (core): a = setOnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class ig2 {
    private ig2() {}

    public static void a(View view, OnApplyWindowInsetsListener listener) { ViewCompat.setOnApplyWindowInsetsListener(view, listener); }
}
