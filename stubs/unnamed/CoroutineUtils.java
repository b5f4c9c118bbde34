package unnamed;

import kotlin.ResultKt;

/** Stands for kotlin.ResultKt.createFailure under the invented names the Java files call. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static Object createFailure(Throwable t) {
        return ResultKt.createFailure(t);
    }

    public static Object i(Throwable t) {
        return ResultKt.createFailure(t);
    }
}
