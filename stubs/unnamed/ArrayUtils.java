package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/** Stands for kotlin.collections.SetsKt.setOf and ArraysKt.toCollection (an array copied into a new list). */
public final class ArrayUtils {
    private ArrayUtils() {}

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static <T> ArrayList<T> toArrayList(T[] elements) {
        return ArraysKt.toCollection(elements, new ArrayList<T>());
    }
}
