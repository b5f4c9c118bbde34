// Stands for kotlin.collections.SetsKt.setOf (kotlin-stdlib).
// Also CollectionsKt.listOf and throwIndexOverflow (kotlin-stdlib).
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionFactory {
    private CollectionFactory() {}

    public static <T> Set<T> setOf(T element) { return SetsKt.setOf(element); }

    public static <T> List<T> listOf(T[] items) { return CollectionsKt.listOf(items); }

    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }


    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> int lastIndex(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
