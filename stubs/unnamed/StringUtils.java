package unnamed;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt members, under the invented name the Java files call. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean j0(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static String removePrefix(String s, CharSequence prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static String n0(String s, CharSequence prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static CharSequence z0(CharSequence s) {
        return StringsKt.trim(s);
    }

    /** trim(String, vararg Char). */
    public static String A0(String s, char... chars) {
        return StringsKt.trim(s, chars);
    }

    /** take(String, Int), arguments in the order of the call. */
    public static String y0(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String substringBefore(String s, char delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    /** indexOf$default(CharSequence, Char, startIndex, ignoreCase, mask): mask bit 4 leaves ignoreCase false. */
    public static int indexOf(CharSequence s, char c, int startIndex, int mask) {
        return StringsKt.indexOf(s, c, startIndex, false);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }
}
