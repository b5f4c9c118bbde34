/*
 * Compat insets implementation backed by platform WindowInsets that computes stable insets lazily
 * and caches them. The consume operations delegate to the platform and wrap the result in a new
 * compat object without a view.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends WindowInsetsBase {

    public Insets stableInsets = null;

    public WindowInsetsCompatImpl(WindowInsetsCompat parent, WindowInsetsCompatImpl insets) {
        super(parent, insets);

        // The copy constructor carries over the source's cached stable insets, which may still be
        // null.
        this.stableInsets = insets.stableInsets;
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(null, this.platformInsets.consumeStableInsets());
        return compat;
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(null, this.platformInsets.consumeSystemWindowInsets());
        return compat;
    }

    @Override
    public final Insets getStableInsets() {
        Insets result = this.stableInsets;
        // On first call the value is computed from the platform's four stable inset getters and
        // cached. The second constructor leaves it null, so an instance built that way computes it
        // once.
        if (result == null) {
            WindowInsets system = this.platformInsets;
            int left = system.getStableInsetLeft();
            int top = system.getStableInsetTop();
            int right = system.getStableInsetRight();
            int bottom = system.getStableInsetBottom();
            result = Insets.of(left, top, right, bottom);
            this.stableInsets = result;
        }
        return result;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    public WindowInsetsCompatImpl(WindowInsetsCompat parent, WindowInsets insets) {
        super(parent, insets);
    }

}
