package unnamed;

import java.nio.charset.Charset;

/** Stands for kotlin.text.Charsets (a = UTF_8). */
public final class eq {
    private eq() {}

    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
