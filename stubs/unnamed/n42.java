// Stands for kotlin.text.StringsKt (kotlin-stdlib): S = trimIndent.
package unnamed;

import kotlin.text.StringsKt;

public final class n42 {
    private n42() {}

    public static String S(String s) { return StringsKt.trimIndent(s); }
}
