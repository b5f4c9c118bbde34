// Stands for kotlin.collections.EmptyList (kotlin-stdlib): EMPTY_LIST is the library's own empty list.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyCollections {
    private EmptyCollections() {}

    @SuppressWarnings("rawtypes")
    public static final List EMPTY_LIST = CollectionsKt.emptyList();
}
