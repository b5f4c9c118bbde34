/*
 * Tests one history entry against the stored cutoff by calling HistoryStore.clearWithinMatches,
 * for use as a filter over entries.
 */
package unnamed;

import dev.dsh.miuixbrowser.HistoryEntry;
import dev.dsh.miuixbrowser.HistoryStore;

import kotlin.jvm.functions.Function1;

/**
 * HistoryStore.clearWithin's predicate (kind 7): entries at or after the cutoff.
 */
public final class TimeBeforePredicate implements Function1 {
    public final byte kind;
    public long cutoff;

    public TimeBeforePredicate(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is cast to HistoryEntry, so an object of any other type throws
        // ClassCastException.
        return HistoryStore.clearWithinMatches(this.cutoff, (HistoryEntry) arg);
    }
}
