// Stands for kotlin.text's findNext on a Matcher (kotlin-stdlib): q, null when nothing more matches.
package unnamed;

import java.util.regex.Matcher;

public final class i70 {
    private i70() {}

    public static w31 q(Matcher matcher, int from, CharSequence input) { return matcher.find(from) ? new w31(matcher) : null; }
}
