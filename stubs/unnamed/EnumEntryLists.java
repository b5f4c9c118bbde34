// Stands for kotlin.enums.EnumEntriesKt.enumEntries (kotlin-stdlib).
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntryLists {
    private EnumEntryLists() {}

    public static <E extends Enum<E>> EnumEntries<E> of(E[] entries) { return EnumEntriesKt.enumEntries(entries); }
}
