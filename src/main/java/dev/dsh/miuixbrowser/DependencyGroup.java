/*
 * Pairs a title with a list of Tuple items. Both must be non-null, and the list is kept by
 * reference, so later changes to it show through getItems.
 */
package dev.dsh.miuixbrowser;

import java.util.List;

import unnamed.Tuple;

final class DependencyGroup {
    private final String title;
    private final List<Tuple> items;

    public DependencyGroup(String title, List<Tuple> items) {
        title.getClass();
        items.getClass();
        this.title = title;
        this.items = items;
    }

    public final List<Tuple> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }
}
