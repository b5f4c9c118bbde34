// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib): y0 = toSet, x0 = toMutableSet, v0 = toList.
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class dr {
    private dr() {}

    public static <T> Set<T> y0(Iterable<? extends T> items) { return CollectionsKt.toSet(items); }

    public static <T> Set<T> x0(Iterable<? extends T> items) { return CollectionsKt.toMutableSet(items); }

    public static <T> List<T> v0(Iterable<? extends T> items) { return CollectionsKt.toList(items); }
}
