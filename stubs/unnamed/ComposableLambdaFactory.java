package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** Stands for kotlin.io.CloseableKt.closeFinally under the invented names the Java files call. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    public static void closeFinally(Closeable c, Throwable cause) {
        CloseableKt.closeFinally(c, cause);
    }

    public static void s(Closeable c, Throwable cause) {
        CloseableKt.closeFinally(c, cause);
    }
}
