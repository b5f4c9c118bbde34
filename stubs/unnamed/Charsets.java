// Stands for kotlin.text.Charsets (kotlin-stdlib).
package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    private Charsets() {}

    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
