/*
 * Lists four states a download can be in. The entries list is built once from values() and
 * returned by getEntries.
 */
package dev.dsh.miuixbrowser;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum DownloadState {
    RUNNING,
    PAUSED,
    DONE,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
