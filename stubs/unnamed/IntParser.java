// Stands for kotlin.text.StringsKt startsWith/endsWith (kotlin-stdlib).
// Also StringsKt.equals(a, b, ignoreCase = true) as U.
package unnamed;

import kotlin.text.StringsKt;

public final class IntParser {
    private IntParser() {}

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }

    /** equals(String?, String?, ignoreCase = true). */
    public static boolean U(String a, String b) { return StringsKt.equals(a, b, true); }


    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
