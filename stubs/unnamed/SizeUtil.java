// Stands for Modifier.clip (compose-ui), Modifier.graphicsLayer(block) and RectangleShape (ui-graphics).
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;

public final class SizeUtil {
    private SizeUtil() {}

    public static final Shape DEFAULT_SHAPE = RectangleShapeKt.getRectangleShape();
    public static final Shape RECTANGLE = DEFAULT_SHAPE;

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static Modifier graphicsLayer(Modifier modifier, Function1 block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }

    public static final Shape defaultShape = DEFAULT_SHAPE;

    public static Modifier clipTo(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
