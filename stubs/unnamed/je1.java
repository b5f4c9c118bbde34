// Stands for androidx.activity.OnBackPressedCallback (activity), which WebAppActivity's back handler extends under this name.
package unnamed;

import androidx.activity.OnBackPressedCallback;

public abstract class je1 extends OnBackPressedCallback {
    public je1(boolean enabled) {
        super(enabled);
    }
}
