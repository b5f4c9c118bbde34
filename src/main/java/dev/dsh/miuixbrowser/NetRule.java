/*
 * Immutable holder for one compiled network rule: its pattern segments, three anchor flags, type
 * and party values, include and exclude lists and an important flag. The constructor checks only
 * segs for null; the other arguments are stored as given.
 */
package dev.dsh.miuixbrowser;

public final class NetRule {
    public final boolean hostAnchor;
    public final boolean startAnchor;
    public final boolean endAnchor;
    public final int types;
    public final int party;
    public final String[] include;
    public final String[] exclude;
    public final boolean important;
    public final String[] segs;
    public static final int $stable = 8;

    public NetRule(String[] segs, boolean hostAnchor, boolean startAnchor, boolean endAnchor, int types, int party, String[] include, String[] exclude, boolean important) {
        segs.getClass();

        this.segs = segs;
        this.hostAnchor = hostAnchor;
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
        this.types = types;
        this.party = party;
        this.include = include;
        this.exclude = exclude;
        this.important = important;
    }
}
