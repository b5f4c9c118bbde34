// Stands for Composer.Empty (compose-runtime): the marker of a slot that holds no remembered value yet.
package unnamed;

import androidx.compose.runtime.Composer;

public final class EmptyValue {
    private EmptyValue() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
