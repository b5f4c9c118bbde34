// Stands for kotlin.ranges.RangesKt (kotlin-stdlib): l = coerceIn(long).
package unnamed;

import kotlin.ranges.RangesKt;

public final class i70 {
    private i70() {}

    public static long l(long value, long min, long max) { return RangesKt.coerceIn(value, min, max); }
}
