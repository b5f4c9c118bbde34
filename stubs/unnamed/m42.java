// Stands for kotlin.text.StringsKt (kotlin-stdlib): j0 = isBlank, A0 = trim(chars).
package unnamed;

import kotlin.text.StringsKt;

public final class m42 {
    private m42() {}

    public static boolean j0(CharSequence s) { return StringsKt.isBlank(s); }

    public static String A0(String s, char... chars) { return StringsKt.trim(s, chars); }
}
