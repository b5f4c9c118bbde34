// Stands for androidx.core.view.WindowCompat (core): edge-to-edge and the insets controller.
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class TextStyler {
    private TextStyler() {
    }

    public static void enableEdgeToEdge(Window window) {
        WindowCompat.enableEdgeToEdge(window);
    }

    public static InsetsController getInsetsController(Window window, View view) {
        return new InsetsController(WindowCompat.getInsetsController(window, view));
    }
}
