package unnamed;

import java.util.regex.Pattern;

/** Stands for kotlin.text.Regex: holds its compiled java.util.regex.Pattern. */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
