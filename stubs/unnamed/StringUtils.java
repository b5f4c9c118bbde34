// Stands for kotlin.text.StringsKt (kotlin-stdlib): the string helpers that the decompiled Java calls under this name.
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {}

    public static CharSequence trim(CharSequence s) { return StringsKt.trim(s); }

    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }

    public static boolean contains(CharSequence s, char c) { return StringsKt.contains(s, c, false); }

    public static boolean containsChar(CharSequence s, char c) { return StringsKt.contains(s, c, false); }

    /** indexOf$default with startIndex/ignoreCase as the caller passes them; the mask only names the defaults. */
    public static int indexOfString(CharSequence s, String needle, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, needle, start, ignoreCase);
    }

    public static int indexOfChar(CharSequence s, char c, int start, int mask) {
        return StringsKt.indexOf(s, c, start, false);
    }

    public static String substringAfter(String s, String delimiter) { return StringsKt.substringAfter(s, delimiter, s); }
}
