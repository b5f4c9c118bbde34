/*
 * Read-only set view over a HashMapStore that also keeps a starting key for its iterator; size and
 * membership come straight from the store. EMPTY uses LocalProvider.NONE for both key and value
 * over an empty store.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/* loaded from: classes.dex */
public final class PersistentMap extends AbstractSetBase implements PersistentCollection, Collection, ReadOnlyMarker {
    public final Object key;
    public final Object value;
    public final HashMapStore map;
    public static final PersistentMap EMPTY = new PersistentMap(LocalProvider.NONE, LocalProvider.NONE, HashMapStore.EMPTY);

    public PersistentMap(Object key, Object value, HashMapStore map) {
        this.key = key;
        this.value = value;
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.entryCount;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a fresh iterator seeded with the stored key and map, so iterations
        // never share position.
        ElementIterator iterator = new ElementIterator((byte) 3);
        iterator.current = this.key;
        iterator.source = this.map;
        return iterator;
    }
}
