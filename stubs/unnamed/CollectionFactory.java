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

    public static <T> List<T> mutableListBuilder() { return CollectionsKt.createListBuilder(); }

    public static <T> List<T> build(List<T> builder) { return CollectionsKt.build(builder); }

    public static <T> int getLastIndex(List<? extends T> list) { return CollectionsKt.getLastIndex(list); }

    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }
}
