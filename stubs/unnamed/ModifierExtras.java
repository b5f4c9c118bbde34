// Stands for ui's nestedScroll and RectangleShape, and the backdrop stand-in's rememberLayerBackdrop.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.kyant.backdrop.backdrops.LayerBackdropKt;

public final class ModifierExtras {
    private ModifierExtras() {}

    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();

    /**
     * Drops onDraw and the defaults mask, so the backdrop always takes its default drawing and a
     * block passed in has no effect.
     */
    public static LayerBackdrop rememberBackdropCapture(Object onDraw, Composer composer, int defaults) {
        return LayerBackdropKt.rememberLayerBackdrop(composer, 0);
    }

    public static Modifier nestedScroll(Modifier modifier, NestedScrollConnection connection, NestedScrollDispatcher dispatcher) {
        return NestedScrollModifierKt.nestedScroll(modifier, connection, dispatcher);
    }
}
