// Stands for Composer.Empty (compose runtime).
package unnamed;

import androidx.compose.runtime.Composer;

public final class iv {
    private iv() {}

    public static final Object a = Composer.Companion.getEmpty();
}
