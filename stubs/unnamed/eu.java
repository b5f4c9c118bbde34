// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (runtime) as the decompiled Java constructs it:
// the instance ComposableLambdaKt.composableLambdaInstance(key, tracked, block) makes, to which both invokes hand on.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class eu implements Function2, Function3 {
    private final ComposableLambda lambda;

    public eu(int key, boolean tracked, Object block) {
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
