// Stands for kotlin.collections.ArraysKt (kotlin-stdlib): h0 = asList.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class be {
    private be() {}

    public static <T> List<T> h0(T[] items) { return ArraysKt.asList(items); }
}
