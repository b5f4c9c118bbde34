// Stands for kotlin.ResultKt (kotlin-stdlib): i = createFailure.
package unnamed;

import kotlin.ResultKt;

public final class u70 {
    private u70() {}

    public static Object i(Throwable e) { return ResultKt.createFailure(e); }
}
