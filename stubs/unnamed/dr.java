// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib): y0 = toSet, x0 = toMutableSet, v0 = toList, k0 = joinToString.
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class dr {
    private dr() {}

    public static <T> Set<T> y0(Iterable<? extends T> items) { return CollectionsKt.toSet(items); }

    public static <T> Set<T> x0(Iterable<? extends T> items) { return CollectionsKt.toMutableSet(items); }

    public static <T> List<T> v0(Iterable<? extends T> items) { return CollectionsKt.toList(items); }

    /** joinToString with the default mask of the call: bit 1 prefix, bit 2 postfix, bit 3 limit, bit 4 truncated. */
    public static <T> String k0(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", transform);
    }
}
