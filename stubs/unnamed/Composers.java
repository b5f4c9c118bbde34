// Stands for Composer.Empty (compose-runtime): the marker of a slot that holds no remembered value yet.
package unnamed;

import androidx.compose.runtime.Composer;

public final class Composers {
    private Composers() {}

    public static final Object Empty = Composer.Companion.getEmpty();
}
