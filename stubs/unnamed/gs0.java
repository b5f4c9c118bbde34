// Stands for Modifier.clip (compose-ui) and RectangleShape (ui-graphics).
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class gs0 {
    private gs0() {}

    public static final Shape j = RectangleShapeKt.getRectangleShape();

    public static Modifier i(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }
}
