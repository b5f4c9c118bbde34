package unnamed;

import dev.dsh.miuixbrowser.HistoryEntry;
import dev.dsh.miuixbrowser.HistoryStore;

import kotlin.jvm.functions.Function1;

/**
 * HistoryStore's URL predicates: kind 2 is remove's, kind 3 is record's (drop the older entry).
 */
public final class UrlRecordPredicate implements Function1 {
    public final byte kind;
    public String url;

    public UrlRecordPredicate(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 2) {
            return HistoryStore.removeMatches(this.url, (HistoryEntry) arg);
        }
        return HistoryStore.recordMatches(this.url, (HistoryEntry) arg);
    }
}
