// Stands for kotlin.Result exceptionOrNull / getOrNull (kotlin-stdlib) on a boxed result value.
package unnamed;

import kotlin.Result;

public final class ResultUtils {
    private ResultUtils() {}

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Object getOrNull(Object result) { return result instanceof Result.Failure ? null : result; }
}
