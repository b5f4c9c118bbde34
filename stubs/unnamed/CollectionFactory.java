// Stands for kotlin.collections.SetsKt.setOf (kotlin-stdlib).
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class CollectionFactory {
    private CollectionFactory() {}

    public static <T> Set<T> setOf(T element) { return SetsKt.setOf(element); }
}
