// Stands for androidx.core.view.WindowInsetsControllerCompat (core), whose implementation WebAppActivity reads as a:
// c / b = light status / navigation bar icons, d = system bars behaviour, e = the platform WindowInsetsController.
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public final class ej2 {
    public final Impl a;

    public ej2(WindowInsetsControllerCompat controller, Window window) {
        this.a = new Impl(controller, window.getInsetsController());
    }

    public static final class Impl {
        private final WindowInsetsControllerCompat controller;
        public final WindowInsetsController e;

        Impl(WindowInsetsControllerCompat controller, WindowInsetsController e) {
            this.controller = controller;
            this.e = e;
        }

        public void c(boolean light) { controller.setAppearanceLightStatusBars(light); }

        public void b(boolean light) { controller.setAppearanceLightNavigationBars(light); }

        public void d(int behavior) { controller.setSystemBarsBehavior(behavior); }
    }
}
