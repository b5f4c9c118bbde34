// Stands for Modifier.background with a colour and shape (foundation; Color parameter, so the JVM name is mangled).
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BackgroundKit {
    private BackgroundKit() {}

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return ValueClassCalls.background(modifier, color, shape);
    }
}
