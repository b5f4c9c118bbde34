// Stands for kotlin.text.StringsKt.isBlank (kotlin-stdlib).
package unnamed;

import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {}

    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }
}
