/*
 * Indexes network rules so a request is checked against a small candidate set instead of every
 * rule. add files each parsed rule under its host key, else under its token, else in a fallback
 * list, and counts it in size. find tries rules in three stages. First come the host-keyed rules
 * for the request host and each of its dot suffixes, then the token-keyed rules for alphanumeric
 * runs of the URL, then the fallback list. It returns the first rule its matcher accepts, or null.
 */
package dev.dsh.miuixbrowser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringUtils;

final class NetIndex {
    /**
     * Maps a host key to its rules; each list keeps insertion order, which is the order find tries
     * them.
     */
    private final HashMap<String, ArrayList<NetRule>> byHost = new HashMap<>();
    private final HashMap<String, ArrayList<NetRule>> byToken = new HashMap<>();
    /**
     * Holds rules with neither a host key nor a token; find tests each of them whenever the host
     * and token stages find nothing.
     */
    private final ArrayList<NetRule> fallback = new ArrayList<>();
    /**
     * Counts every added rule across all three buckets; find treats zero as empty and skips all
     * lookups.
     */
    private int size;

    public final void add(ParsedNet parsedNet) {
        // Throws NullPointerException when parsedNet is null.
        parsedNet.getClass();
        size++;
        String key = parsedNet.hostKey;
        String token = parsedNet.token;
        // A host key wins over a token, so a rule carrying both is stored only under byHost and is
        // never reached by the token scan.
        if (key != null) {
            Map map = this.byHost;
            Object list = map.get(key);
            if (list == null) {
                ArrayList<NetRule> newList = new ArrayList<>(2);
                map.put(key, newList);
                list = newList;
            }
            ((ArrayList) list).add(parsedNet.rule);
            return;
        }
        if (token != null) {
            Map tokenMap = this.byToken;
            Object tokenList = tokenMap.get(token);
            if (tokenList == null) {
                ArrayList<NetRule> newTokenList = new ArrayList<>(2);
                tokenMap.put(token, newTokenList);
                tokenList = newTokenList;
            }
            ((ArrayList) tokenList).add(parsedNet.rule);
            return;
        }
        this.fallback.add(parsedNet.rule);
    }

    /**
     * Needs a non-null ctx whose host and url are non-null; the first accepted rule wins, so stage
     * and insertion order decide between several matches.
     */
    public final NetRule find(ReqCtx ctx) {
        ctx.getClass();
        if (this.size == 0) {
            return null;
        }
        String host = ctx.host;
        // i is the start offset of the suffix being tried and is passed to matchIndexed. For host
        // "a.b.com" the keys tried are "a.b.com" (i=0), "b.com" (i=2) and "com" (i=4); an empty
        // host tries none.
        int i = 0;
        // Try the full host, then each suffix starting after a dot
        while (i < host.length()) {
            String substr = i == 0 ? host : host.substring(i);
            ArrayList<NetRule> rules = this.byHost.get(substr);
            if (rules != null) {
                for (NetRule rule : rules) {
                    if (AdMatch.INSTANCE.matchIndexed(rule, ctx, i)) {
                        return rule;
                    }
                }
            }
            // Moves i to the next dot at or after i; stepping one past it gives the next suffix
            // start, and when no dot remains the walk ends.
            i = StringUtils.indexOfChar(host, '.', i, 4);
            if (i < 0) {
                break;
            }
            i++;
        }
        if (!this.byToken.isEmpty()) {
            String url = ctx.url;
            int n = url.length();
            int pos = 0;
            // Scan runs of [a-z0-9] and look up those of length 3..40 as tokens
            while (pos < n) {
                char it = url.charAt(pos);
                if (!('a' <= it && it < '{') && !('0' <= it && it < ':')) {
                    pos++;
                } else {
                    int stripOffset = pos + 1;
                    while (stripOffset < n) {
                        char it2 = url.charAt(stripOffset);
                        if (!('a' <= it2 && it2 < '{') && !('0' <= it2 && it2 < ':')) {
                            break;
                        }
                        stripOffset++;
                    }
                    int s = stripOffset;
                    int tl = s - pos;
                    if (3 <= tl && tl < 41) {
                        ArrayList<NetRule> tokenRules = this.byToken.get(url.substring(pos, s));
                        if (tokenRules != null) {
                            for (NetRule tokenRule : tokenRules) {
                                if (AdMatch.INSTANCE.matchGeneral(tokenRule, ctx)) {
                                    return tokenRule;
                                }
                            }
                        }
                    }
                    // Resumes after the whole run, so substrings inside a run are never looked up.
                    pos = s;
                }
            }
        }
        for (NetRule fallbackRule : this.fallback) {
            if (AdMatch.INSTANCE.matchGeneral(fallbackRule, ctx)) {
                return fallbackRule;
            }
        }
        return null;
    }

    /**
     * Returns the live map; changes made through it reach find directly but leave size unchanged.
     */
    public final HashMap<String, ArrayList<NetRule>> getByHost() {
        return this.byHost;
    }

    public final HashMap<String, ArrayList<NetRule>> getByToken() {
        return this.byToken;
    }

    public final ArrayList<NetRule> getFallback() {
        return this.fallback;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * size is not checked against the buckets: setting it to zero makes find return null even
     * while rules are stored.
     */
    public final void setSize(int size) {
        this.size = size;
    }
}
