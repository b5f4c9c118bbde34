package unnamed;

import java.util.List;
import java.util.regex.Matcher;

/** Stands for kotlin.text's match result over a java.util.regex.Matcher (matcher, input, groupValues). */
public final class MatchHolder {
    public Matcher matcher;
    public CharSequence input;

    public List<String> getGroupValues() {
        return new MatchGroups(matcher);
    }
}
