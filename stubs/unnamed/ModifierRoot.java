// Stands for Modifier.Companion (compose-ui), the empty modifier.
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierRoot {
    private ModifierRoot() {}

    public static final Modifier Instance = Modifier.Companion;
}
