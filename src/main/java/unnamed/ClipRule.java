/*
 * Supplies a clip shape on demand, returning RectangleShapeKt.getRectangleShape() on every call
 * without reading any field.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

/** Kind 25: the blur band is a plain rectangle. */
public final class ClipRule implements Function0<Shape> {
    public final byte kind;

    public ClipRule(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Shape invoke() {
        return RectangleShapeKt.getRectangleShape();
    }
}
