// Stands for kotlin.ResultKt.createFailure (kotlin-stdlib).
package unnamed;

import kotlin.ResultKt;

public final class ResultSupport {
    private ResultSupport() {}

    public static Object createFailure(Throwable e) { return ResultKt.createFailure(e); }
}
