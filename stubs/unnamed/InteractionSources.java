// Stands for MutableInteractionSource() (foundation).
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class InteractionSources {
    private InteractionSources() {}

    public static MutableInteractionSource create() {
        return InteractionSourceKt.MutableInteractionSource();
    }
}
