// Stands for kotlin.text.StringsKt startsWith/endsWith (kotlin-stdlib).
package unnamed;

import kotlin.text.StringsKt;

public final class IntParser {
    private IntParser() {}

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
}
