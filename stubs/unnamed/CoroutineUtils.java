package unnamed;

import kotlin.ResultKt;

/** Stands for kotlin.ResultKt.createFailure (a failed runCatching). */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
