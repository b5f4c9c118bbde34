// Stands for Modifier.Companion (compose-ui), the empty modifier.
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {}

    public static final Modifier INSTANCE = Modifier.Companion;

    public static final Modifier Companion = Modifier.Companion;
}
