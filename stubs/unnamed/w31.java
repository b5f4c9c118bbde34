// Stands for kotlin.text's match result over a java.util.regex.Matcher (kotlin-stdlib): a = groupValues.
package unnamed;

import java.util.regex.Matcher;

public final class w31 {
    private final Matcher matcher;

    w31(Matcher matcher) {
        this.matcher = matcher;
    }

    public v31 a() { return new v31(matcher); }
}
