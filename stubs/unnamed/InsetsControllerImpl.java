// Stands for the implementation behind androidx.core.view.WindowInsetsControllerCompat (light bar icons).
package unnamed;

import androidx.core.view.WindowInsetsControllerCompat;

public final class InsetsControllerImpl {
    private final WindowInsetsControllerCompat controller;

    InsetsControllerImpl(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    public void setLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBars(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
