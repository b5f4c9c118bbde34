// Stands for androidx.compose.runtime.Composer.Companion.getEmpty(): the value of an unfilled remember slot.
package unnamed;

import androidx.compose.runtime.Composer;

public final class EmptySlot {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private EmptySlot() {
    }
}
