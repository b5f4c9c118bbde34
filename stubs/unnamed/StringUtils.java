// Stands for kotlin.text.StringsKt (kotlin-stdlib): indexOf and split as the decompiled Java calls them, with the
// default masks of their calls.
package unnamed;

import kotlin.text.StringsKt;
import java.util.List;

public final class StringUtils {
    private StringUtils() {}

    /** indexOf$default with startIndex/ignoreCase as the caller passes them; the mask only names the defaults. */
    public static int indexOfString(CharSequence s, String needle, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, needle, start, ignoreCase);
    }

    public static int indexOfChar(CharSequence s, char c, int start, int mask) {
        return StringsKt.indexOf(s, c, start, false);
    }

    /** indexOf$default(CharSequence, Char, startIndex, ignoreCase, mask): mask bit 4 leaves ignoreCase false. */
    public static int indexOf(CharSequence s, char c, int startIndex, int mask) { return StringsKt.indexOf(s, c, startIndex, false); }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
