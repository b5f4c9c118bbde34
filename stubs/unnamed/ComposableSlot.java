// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (runtime) as the Downloads page's singletons
// construct it: eu under this file's name and function types.
package unnamed;

public final class ComposableSlot extends eu implements BiInvoker, SuspendFunction3 {
    public ComposableSlot(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
