// Stands for kotlin.text's groupValues list (kotlin-stdlib): group texts of a match, "" for a group that did not take part.
package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class v31 extends AbstractList<String> {
    private final MatchGroups groups;

    v31(Matcher matcher) {
        this.groups = new MatchGroups(matcher);
    }

    @Override
    public String get(int index) { return groups.get(index); }

    @Override
    public int size() { return groups.size(); }
}
