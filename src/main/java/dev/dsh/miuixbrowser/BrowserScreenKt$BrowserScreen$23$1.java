package dev.dsh.miuixbrowser;

import kotlin.Unit;

/** A tab's visits as HistoryVisitSetup.kt hands them over (PromptPermissionInvoker kind 2). */
final class BrowserScreenKt$BrowserScreen$23$1 {
    private BrowserScreenKt$BrowserScreen$23$1() {
    }

    /** Records the visit unless the tab is incognito (read when the page finishes). */
    static Object recordVisit(BrowserTab tab, HistoryStore history, String url, String title) {
        if (!tab.getIncognito()) {
            history.record(url, title);
        }
        return Unit.INSTANCE;
    }
}
