// Stands for kotlin.text.StringsKt (kotlin-stdlib): the string helpers that the decompiled Java calls under this name.
package unnamed;

import kotlin.text.StringsKt;
import java.util.List;
import kotlin.sequences.Sequence;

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

    public static boolean j0(CharSequence s) { return StringsKt.isBlank(s); }

    public static String removePrefix(String s, CharSequence prefix) { return StringsKt.removePrefix(s, prefix); }

    public static String n0(String s, CharSequence prefix) { return StringsKt.removePrefix(s, prefix); }

    public static CharSequence z0(CharSequence s) { return StringsKt.trim(s); }

    /** trim(String, vararg Char). */
    public static String A0(String s, char... chars) { return StringsKt.trim(s, chars); }

    /** take(String, Int), arguments in the order of the call. */
    public static String y0(int n, String s) { return StringsKt.take(s, n); }

    public static String substringBefore(String s, char delimiter) { return StringsKt.substringBefore(s, delimiter, s); }

    /** indexOf$default(CharSequence, Char, startIndex, ignoreCase, mask): mask bit 4 leaves ignoreCase false. */
    public static int indexOf(CharSequence s, char c, int startIndex, int mask) { return StringsKt.indexOf(s, c, startIndex, false); }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) { return StringsKt.contains(s, other, ignoreCase); }


    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Sequence<String> lineSequence(CharSequence s) { return StringsKt.lineSequence(s); }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
