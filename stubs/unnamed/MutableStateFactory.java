package unnamed;

import kotlin.ranges.RangesKt;

/** Stands for kotlin.ranges.RangesKt.coerceIn. */
public final class MutableStateFactory {
    private MutableStateFactory() {}

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
