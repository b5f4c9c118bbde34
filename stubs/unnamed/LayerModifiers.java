// Stands for Modifier.graphicsLayer(block) (ui-graphics), Modifier.clip (compose-ui) to the glass
// corner's shape, and RectangleShape.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;

public final class LayerModifiers {
    private LayerModifiers() {}

    public static final Shape RectShape = RectangleShapeKt.getRectangleShape();

    public static Modifier graphicsLayer(Modifier modifier, Function1 block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }

    public static Modifier clip(Modifier modifier, CornerSpec corner) {
        return ClipKt.clip(modifier, corner.shape);
    }
}
