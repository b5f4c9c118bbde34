// Stands for kotlin.collections.EmptySet (kotlin-stdlib): INSTANCE is the library's own empty set.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySets {
    private EmptySets() {}

    @SuppressWarnings("rawtypes")
    public static final Set INSTANCE = SetsKt.emptySet();
}
