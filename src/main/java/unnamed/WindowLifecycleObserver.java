/*
 * Lifecycle observer with two kinds: kind 0 cancels pending input events on the window's decor
 * view when ON_STOP arrives, and any other kind forwards each event to
 * ComponentHost.dispatchEvent.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowLifecycleObserver implements EventObserver {
    public final byte kind;
    public ComponentHost arg;

    public WindowLifecycleObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(EventSource source, EventType event) {
        switch (kind) {
            case 0: {
                if (event == EventType.ON_STOP) {
                    Window win = arg.getWindow();
                    // peekDecorView returns null until the decor view exists, so nothing is
                    // cancelled before then.
                    View v = (win != null) ? win.peekDecorView() : null;
                    if (v != null) v.cancelPendingInputEvents();
                }
                return;
            }
            default:
                ComponentHost.dispatchEvent(arg, source, event);
                return;
        }
    }
}
