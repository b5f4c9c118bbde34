// Stands for kotlin.text.StringsKt (kotlin-stdlib): T = endsWith, Y = startsWith, X = replace, a0 = toLongOrNull.
package unnamed;

import kotlin.text.StringsKt;

public final class t42 {
    private t42() {}

    public static boolean T(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }

    public static boolean Y(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }

    public static String X(String s, String oldValue, String newValue) { return StringsKt.replace(s, oldValue, newValue, false); }

    /** a0 = toLongOrNull. */
    public static Long a0(String s) { return StringsKt.toLongOrNull(s); }
}
