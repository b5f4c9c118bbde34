/*
 * Holds the result of parsing one list: its title, block and allow network rules, hide and unhide
 * rules, and a count of skipped entries. getRuleCount totals the four rule lists and leaves
 * skipped out. The title and all four lists must be non-null.
 */
package dev.dsh.miuixbrowser;

import java.util.ArrayList;

public final class ParsedList {
    public final String title;
    public final ArrayList<ParsedNet> block;
    public final ArrayList<ParsedNet> allow;
    public final ArrayList<CosRule> hide;
    public final ArrayList<CosRule> unhide;
    public final int skipped;
    public static final int $stable = 8;

    public ParsedList(String title, ArrayList<ParsedNet> block, ArrayList<ParsedNet> allow, ArrayList<CosRule> hide, ArrayList<CosRule> unhide, int skipped) {
        title.getClass();
        block.getClass();
        allow.getClass();
        hide.getClass();
        unhide.getClass();

        this.title = title;
        this.block = block;
        this.allow = allow;
        this.hide = hide;
        this.unhide = unhide;
        this.skipped = skipped;
    }

    public final int getRuleCount() {
        return this.block.size() + this.allow.size() + this.hide.size() + this.unhide.size();
    }
}
