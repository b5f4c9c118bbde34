package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Hands platform insets to the delegate and returns the delegate's result converted back. The view
 * passed to the constructor is not kept.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final InsetsDelegate delegate;

    // Initialize delegate from parameter
    public InsetsListener(View view, InsetsDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Wrap the platform insets for the delegate
        InsetsCompat compat = InsetsCompat.wrap(view, insets);
        // Call the delegate
        InsetsCompat result = delegate.apply(view, compat);
        return result.toPlatform();
    }
}
