/*
 * On detach from the window, the listener unregisters itself from the stored view and then
 * disposes the owner; attaching does nothing.
 */
package unnamed;

import android.view.View;

public final class DetachListener implements View.OnAttachStateChangeListener {

    public View view;
    public DisposableOwner owner;

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
        this.owner.dispose();
    }
}
