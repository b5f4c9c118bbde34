// Stands for kotlin.text.StringsKt (kotlin-stdlib): T = endsWith.
package unnamed;

import kotlin.text.StringsKt;

public final class t42 {
    private t42() {}

    public static boolean T(String s, String suffix, boolean ignoreCase) { return StringsKt.endsWith(s, suffix, ignoreCase); }
}
