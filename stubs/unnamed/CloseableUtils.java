// Stands for kotlin.io.CloseableKt.closeFinally (kotlin-stdlib).
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class CloseableUtils {
    private CloseableUtils() {}

    public static void closeFinally(Closeable c, Throwable cause) { CloseableKt.closeFinally(c, cause); }
}
