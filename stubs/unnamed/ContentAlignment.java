// Stands for the empty alignment-lines map MeasureScope.layout takes by default (kotlin-stdlib emptyMap).
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ContentAlignment {
    private ContentAlignment() {}

    public static final Map EMPTY = MapsKt.emptyMap();
}
