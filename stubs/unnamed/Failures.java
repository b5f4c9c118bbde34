package unnamed;

import kotlin.ResultKt;

/** Stands for kotlin.ResultKt.createFailure (a failed runCatching). */
public final class Failures {
    private Failures() {}

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
