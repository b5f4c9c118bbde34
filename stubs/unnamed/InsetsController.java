// Stands for androidx.core.view.WindowInsetsControllerCompat, whose implementation MainActivity reads as impl.
package unnamed;

import androidx.core.view.WindowInsetsControllerCompat;

public final class InsetsController {
    public final InsetsControllerImpl impl;

    public InsetsController(WindowInsetsControllerCompat controller) {
        this.impl = new InsetsControllerImpl(controller);
    }
}
