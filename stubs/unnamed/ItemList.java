package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Stands for the list a snapshot state list holds in its current state record (a read-only snapshot). */
public final class ItemList extends ArrayList<Object> {
    public ItemList(Collection<?> items) {
        super(items);
    }
}
