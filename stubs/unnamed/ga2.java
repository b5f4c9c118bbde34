// Stands for androidx.core.view.WindowCompat (core): j = enableEdgeToEdge, g = getInsetsController.
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class ga2 {
    private ga2() {}

    public static void j(Window window) { WindowCompat.enableEdgeToEdge(window); }

    public static ej2 g(Window window, View view) { return new ej2(WindowCompat.getInsetsController(window, view), window); }
}
