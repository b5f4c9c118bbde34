package unnamed;

import kotlin.Result;

/** Stands for kotlin.Result.exceptionOrNull-impl (a mangled name Java can't call). */
public final class ResultUtil {
    private ResultUtil() {
    }

    public static Throwable b(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOrNull(Object result) { return b(result); }
}
