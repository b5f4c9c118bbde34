/*
 * Runnable that reports the stored position to state.onIndexChanged when run.
 */
package unnamed;

public final class IndexNotifier implements Runnable {

    public int pos;
    public IndexHost state;

    @Override
    public final void run() {
        state.onIndexChanged(pos);
    }
}
