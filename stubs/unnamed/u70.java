package unnamed;

import kotlin.ResultKt;

/** Stands for kotlin.ResultKt.createFailure (i). */
public final class u70 {
    private u70() {}

    public static Object i(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
