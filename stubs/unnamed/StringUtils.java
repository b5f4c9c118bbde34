package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt (split, trim, startsWith, toLongOrNull). */
public final class StringUtils {
    private StringUtils() {}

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
}
