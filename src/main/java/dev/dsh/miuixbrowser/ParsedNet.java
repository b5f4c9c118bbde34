/*
 * Pairs a network rule with the keys NetIndex.add uses to file it: hostKey first, then token, else
 * the fallback list.
 */
package dev.dsh.miuixbrowser;

public final class ParsedNet {
    public final NetRule rule;
    public final String hostKey;
    public final String token;
    public static final int $stable = 8;

    public ParsedNet(NetRule rule, String hostKey, String token) {
        rule.getClass();

        this.rule = rule;
        this.hostKey = hostKey;
        this.token = token;
    }
}
