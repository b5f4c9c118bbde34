package unnamed;

import java.util.Collection;

/** Stands for kotlin.collections.CollectionsKt.collectionSizeOrDefault(Iterable, 10). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int V(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
