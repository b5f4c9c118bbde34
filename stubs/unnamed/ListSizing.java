/*
 * Hands the iterable to the stdlib, which gives its size if it is a collection, else 10.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10). */
public final class ListSizing {
    private ListSizing() {}

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
