// Stands for kotlin.ranges.RangesKt (kotlin-stdlib): l = coerceIn(long), k = coerceIn(int), j = coerceIn(float);
// q = kotlin.text's findNext on a Matcher (null when nothing more matches).
package unnamed;

import java.util.regex.Matcher;

import kotlin.ranges.RangesKt;

public final class i70 {
    private i70() {}

    public static long l(long value, long min, long max) { return RangesKt.coerceIn(value, min, max); }

    public static int k(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }

    public static float j(float value, float min, float max) { return RangesKt.coerceIn(value, min, max); }

    public static w31 q(Matcher matcher, int from, CharSequence input) { return matcher.find(from) ? new w31(matcher) : null; }
}
