package unnamed;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt.toIntOrNull. */
public final class IntParser {
    private IntParser() {}

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
