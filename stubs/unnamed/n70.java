// Stands for kotlin.collections.SetsKt (kotlin-stdlib): g0 = setOf.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class n70 {
    private n70() {}

    public static <T> Set<T> g0(T element) { return SetsKt.setOf(element); }
}
