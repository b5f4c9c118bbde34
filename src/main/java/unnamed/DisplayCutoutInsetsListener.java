/*
 * Window-insets listener that widens the display-cutout insets a view receives so they cover the
 * cutout from the current window metrics, then lets the view apply the result. It looks up the
 * cutout through WindowManager's current metrics, compares each side with the incoming cutout
 * insets, and builds new insets only when some side of the metrics' cutout is larger.
 */
package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

/* loaded from: classes.dex */
public final class DisplayCutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // The getClass calls act as null checks and throw NullPointerException on a null view or
        // insets.
        v.getClass();
        insets.getClass();
        Insets systemBarInsets = insets.getInsets(WindowInsets.Type.displayCutout());
        systemBarInsets.getClass();
        WindowManager windowManager = v.getContext().getSystemService(WindowManager.class);
        WindowMetrics currentWindowMetrics;
        WindowInsets windowInsets;
        DisplayCutout displayCutout;
        // Any step of this lookup may return null; a null anywhere leaves the cutout null and the
        // insets unchanged.
        if (windowManager != null && (currentWindowMetrics = windowManager.getCurrentWindowMetrics()) != null && (windowInsets = currentWindowMetrics.getWindowInsets()) != null) {
            displayCutout = windowInsets.getDisplayCutout();
        } else {
            displayCutout = null;
        }
        if (displayCutout != null) {
            int safeInsetLeft = displayCutout.getSafeInsetLeft();
            int safeInsetTop = displayCutout.getSafeInsetTop();
            int safeInsetRight = displayCutout.getSafeInsetRight();
            int safeInsetBottom = displayCutout.getSafeInsetBottom();
            // Insets are rebuilt only when at least one side grows; incoming (0,80,0,0) with a
            // cutout top of 100 gives (0,100,0,0), while a cutout top of 60 leaves them as they
            // were.
            if (safeInsetLeft > systemBarInsets.left || safeInsetTop > systemBarInsets.top || safeInsetRight > systemBarInsets.right || safeInsetBottom > systemBarInsets.bottom) {
                insets = new WindowInsets.Builder(insets).setDisplayCutout(displayCutout).setInsets(WindowInsets.Type.displayCutout(), Insets.of(Math.max(systemBarInsets.left, safeInsetLeft), Math.max(systemBarInsets.top, safeInsetTop), Math.max(systemBarInsets.right, safeInsetRight), Math.max(systemBarInsets.bottom, safeInsetBottom))).build();
            }
        }
        insets.getClass();
        // The view's own onApplyWindowInsets then runs its default handling on the adjusted
        // insets.
        return v.onApplyWindowInsets(insets);
    }
}
