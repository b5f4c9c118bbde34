// Stands for RangesKt.coerceIn (kotlin-stdlib).
package unnamed;

import kotlin.ranges.RangesKt;

public final class IntUtils {
    private IntUtils() {}

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
