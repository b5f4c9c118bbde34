package unnamed;

import java.util.List;

/** Stands for reading a SnapshotStateList's current state record: items is the list as it is now. */
public final class StateListReader {
    public final ItemList items;

    private StateListReader(ItemList items) {
        this.items = items;
    }

    public static StateListReader read(List<?> list) {
        return new StateListReader(new ItemList(list));
    }
}
