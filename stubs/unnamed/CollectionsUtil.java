// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionsUtil {
    private CollectionsUtil() {}

    public static <T> List<T> toList(Iterable<? extends T> items) { return CollectionsKt.toList(items); }
}
