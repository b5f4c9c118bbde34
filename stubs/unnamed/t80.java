// Stands for kotlin.collections.EmptyList (kotlin-stdlib): d is the library's own empty list.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class t80 {
    private t80() {}

    @SuppressWarnings("rawtypes")
    public static final List d = CollectionsKt.emptyList();
}
