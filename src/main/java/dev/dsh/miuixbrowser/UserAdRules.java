/*
 * Keeps user-added selector strings per host in the private SharedPreferences file PREFS, with one
 * string set stored under each host key. add merges a selector into the host's set, selectors
 * returns the set as a list, and clear removes the host's key. None of them touches storage when
 * host is blank, and add also stops when selector is blank.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class UserAdRules {
    public static final int $stable = 0;
    private static final String PREFS = "mafari_ad_rules";

    public static final UserAdRules INSTANCE = new UserAdRules();

    private UserAdRules() {
    }

    /**
     * A selector that is already stored is kept once, because the value is a set. Host and
     * selector are stored exactly as given, so a difference in case or spaces makes a separate key
     * or entry.
     */
    public final void add(Context ctx, String host, String selector) {
        ctx.getClass();
        host.getClass();
        selector.getClass();
        // Nothing is written when StringsKt.isBlank holds for either host or selector.
        if (StringsKt.isBlank(host) || StringsKt.isBlank(selector)) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS, 0);
        // Android does not allow changing the set getStringSet returns, so the selector goes into
        // CollectionsKt.toMutableSet's result or into a new set.
        Set<String> current = prefs.getStringSet(host, SetsKt.emptySet());
        Set<String> updated;
        if (current != null) {
            updated = CollectionsKt.toMutableSet(current);
        } else {
            updated = new LinkedHashSet<>();
        }
        updated.add(selector);
        // apply writes to disk asynchronously, but SharedPreferences updates its in-memory values
        // at once, so a selectors call made right after this sees the new selector.
        prefs.edit().putStringSet(host, updated).apply();
    }

    /**
     * A blank host returns an empty list without opening the preferences.
     */
    public final List<String> selectors(Context ctx, String host) {
        ctx.getClass();
        host.getClass();
        if (StringsKt.isBlank(host)) {
            return CollectionsKt.emptyList();
        }
        Set<String> stored = ctx.getSharedPreferences(PREFS, 0).getStringSet(host, SetsKt.emptySet());
        List<String> list;
        if (stored != null) {
            list = CollectionsKt.toList(stored);
        } else {
            list = null;
        }
        // A list is always returned, CollectionsKt.emptyList() when nothing is stored.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final void clear(Context ctx, String host) {
        ctx.getClass();
        host.getClass();
        if (StringsKt.isBlank(host)) {
            return;
        }
        // Removes every selector for the host at once; if the host has nothing stored, the removal
        // changes nothing.
        ctx.getSharedPreferences(PREFS, 0).edit().remove(host).apply();
    }
}
