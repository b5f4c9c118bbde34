// Stands for kotlin.Result.exceptionOrNull (kotlin-stdlib) on a boxed result value: b.
package unnamed;

import kotlin.Result;

public final class jr1 {
    private jr1() {}

    public static Throwable b(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
