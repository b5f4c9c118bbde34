// Stands for kotlin.ResultKt.createFailure (kotlin-stdlib), as runCatching's catch branch.
package unnamed;

import kotlin.ResultKt;

public final class FailureFactory {
    private FailureFactory() {}

    public static Object createFailure(Throwable e) { return ResultKt.createFailure(e); }
}
