/*
 * Holds a scale, state, index and count that the caller sets before use. Each two-argument invoke
 * forwards them, with the caller's two arguments, to the content function when kind is 0 and to
 * the layout function for every other kind.
 */
package unnamed;

import dev.dsh.miuixbrowser.BrowserScreenKt;

public final class BrowserScreenInvoker implements mg0 {
    public final byte kind;
    public float scale;
    public int count;
    public int index;
    public a61 state;

    public BrowserScreenInvoker(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                return BrowserScreenKt.scaledIndexContent(this.scale, this.state, this.index, this.count, (jv) arg1, (Integer) arg2);
            }
            default: {
                return BrowserScreenKt.scaledIndexLayout(this.scale, this.state, this.index, this.count, (jv) arg1, (Integer) arg2);
            }
        }
    }
}
