// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib).
// Also CollectionsKt.distinct and plus.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class CollectionsUtil {
    private CollectionsUtil() {}

    public static <T> List<T> toList(Iterable<? extends T> items) { return CollectionsKt.toList(items); }

    public static <T> List<T> distinct(Iterable<? extends T> items) { return CollectionsKt.distinct(items); }

    public static <T> List<T> plus(Collection<? extends T> a, Iterable<? extends T> b) { return CollectionsKt.plus(a, b); }

    public static <T> List<T> take(Iterable<? extends T> items, int n) { return CollectionsKt.take(items, n); }

    /** joinToString with the masked parameters (prefix, postfix, limit, truncated) left at their defaults. */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
