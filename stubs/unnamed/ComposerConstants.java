// Stands for androidx.compose.runtime.Composer.Companion.getEmpty (compose-runtime).
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerConstants {
    private ComposerConstants() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
