// Stands for kotlin.collections.CollectionsKt.removeAll(MutableList, predicate) (kotlin-stdlib), arguments reversed.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtil {
    private ListUtil() {}

    public static <T> boolean removeIf(Function1<? super T, Boolean> predicate, List<T> list) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
