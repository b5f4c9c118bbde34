// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib): G = listOf(vararg).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l6 {
    private l6() {}

    @SafeVarargs
    public static <T> List<T> G(T... items) { return CollectionsKt.listOf(items); }
}
