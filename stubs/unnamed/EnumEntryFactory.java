// Stands for kotlin.enums.EnumEntriesKt.enumEntries (kotlin-stdlib): the entries list of an enum.
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntryFactory {
    private EnumEntryFactory() {
    }

    public static <E extends Enum<E>> EnumEntries<E> of(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
