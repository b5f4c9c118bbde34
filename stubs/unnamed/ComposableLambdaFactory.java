package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stands for kotlin.io.CloseableKt.closeFinally under the invented names the Java files call. */
public final class ComposableLambdaFactory extends eu implements BiInvoker, SuspendFunction3 {
    /** Stands for ComposableLambdaImpl (runtime) as the settings and Library singletons construct it, as eu. */
    public ComposableLambdaFactory(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    public static void closeFinally(Closeable c, Throwable cause) {
        CloseableKt.closeFinally(c, cause);
    }

    public static void s(Closeable c, Throwable cause) {
        CloseableKt.closeFinally(c, cause);
    }

    /** Stands for rememberComposableLambda (compose runtime), tracked. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }


    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** Stands for Modifier.alpha (compose-ui). */
    public static androidx.compose.ui.Modifier alpha(androidx.compose.ui.Modifier modifier, float alpha) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, alpha);
    }
}
