// Stands for kotlin.text.StringsKt (kotlin-stdlib): j0 = isBlank.
package unnamed;

import kotlin.text.StringsKt;

public final class m42 {
    private m42() {}

    public static boolean j0(CharSequence s) { return StringsKt.isBlank(s); }
}
