// Stands for kotlin.collections.EmptySet (kotlin-stdlib): d is the library's own empty set.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class y80 {
    private y80() {}

    @SuppressWarnings("rawtypes")
    public static final Set d = SetsKt.emptySet();
}
