// Stands for kotlin.collections.ArraysKt (kotlin-stdlib): h0 = toSet, Q = contains.
package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class be {
    private be() {}

    public static <T> Set<T> h0(T[] items) { return ArraysKt.toSet(items); }

    public static <T> boolean Q(T[] items, T element) { return ArraysKt.contains(items, element); }
}
