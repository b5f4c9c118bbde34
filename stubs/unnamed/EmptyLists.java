package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.EmptyList. */
public final class EmptyLists {
    private EmptyLists() {}

    public static final List<Object> EMPTY = CollectionsKt.emptyList();
}
