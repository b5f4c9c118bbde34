/*
 * Holds one rule made of a required selector string and two string arrays, include and exclude,
 * which are stored as given and may be null.
 */
package dev.dsh.miuixbrowser;

public final class CosRule {
    public static final int $stable = 8;
    public final String selector;
    public final String[] include;
    public final String[] exclude;

    public CosRule(String selector, String[] include, String[] exclude) {
        selector.getClass();
        this.selector = selector;
        this.include = include;
        this.exclude = exclude;
    }
}
