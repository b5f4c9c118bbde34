/*
 * Touch listener that routes events to a pull gesture handler chosen by kind: 0 goes to
 * BrowserTab.handlePullTouch, any other kind to WebAppActivity.onPullTouch. Both receive the two
 * float refs and the threshold, so the refs can carry values from one event to the next; owner
 * must be the matching BrowserTab or WebAppActivity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;

import dev.dsh.miuixbrowser.BrowserTab;
import dev.dsh.miuixbrowser.WebAppActivity;

/* loaded from: classes.dex */
public final class TouchHandler implements View.OnTouchListener {
    public final byte kind;
    public Ref.FloatRef startState;
    public Ref.FloatRef endState;
    public float threshold;
    public Object owner;

    public TouchHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (kind) {
            case 0:
                boolean pullTouch = BrowserTab.handlePullTouch(this.startState, (BrowserTab) this.owner, this.endState, this.threshold, view, motionEvent);
                return pullTouch;
            case 1:
            default:
                boolean pullTouch2 = WebAppActivity.onPullTouch(this.startState, this.endState, (WebAppActivity) this.owner, this.threshold, view, motionEvent);
                return pullTouch2;

        }
    }
}
