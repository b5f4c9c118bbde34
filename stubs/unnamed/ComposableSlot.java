// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (runtime) as the Downloads page's singletons
// construct it: the instance ComposableLambdaKt.composableLambdaInstance(key, tracked, block) makes.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSlot implements BiInvoker, SuspendFunction3 {
    private final ComposableLambda lambda;

    public ComposableSlot(int key, boolean tracked, Object block) {
        lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return lambda.invoke(scope, (Composer) composer, (Integer) changed);
    }
}
