// Stands for kotlin.collections' listOf and throwCountOverflow.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionKit {
    private CollectionKit() {}

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
