// Stands for kotlin.ResultKt.createFailure (kotlin-stdlib), as runCatching's catch branch.
package unnamed;

import kotlin.ResultKt;

public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static Object failure(Throwable e) { return ResultKt.createFailure(e); }

    public static Object createFailure(Throwable e) { return ResultKt.createFailure(e); }

    public static Object i(Throwable e) { return ResultKt.createFailure(e); }
}
