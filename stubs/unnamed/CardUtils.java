// Stands for androidx.compose.runtime.SideEffect (compose runtime).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;

public final class CardUtils {
    private CardUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void sideEffect(Function0<?> effect, Composer composer) {
        EffectsKt.SideEffect((Function0<Unit>) effect, composer, 0);
    }


    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return ValueClassCalls.background(modifier, color, shape);
    }

    /** Bits 2 and 4 of defaults leave the shape rectangular and the alpha at 1. */
    public static Modifier backgroundBrush(Modifier modifier, Brush brush, Shape shape, int defaults) {
        return BackgroundKt.background(modifier, brush, (defaults & 2) != 0 ? RectangleShapeKt.getRectangleShape() : shape, 1.0F);
    }

    public static void bindInteraction(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }


    /** Stands for kotlin.io.ByteStreamsKt.readBytes (kotlin-stdlib). */
    public static byte[] readBytes(java.io.InputStream input) { return kotlin.io.ByteStreamsKt.readBytes(input); }

    /** Stands for rememberCoroutineScope()'s scope (compose runtime's createCompositionCoroutineScope). */
    public static kotlinx.coroutines.CoroutineScope rememberCoroutineScope(Composer composer) {
        // Compose's rememberCoroutineScope keeps one remembered scope across recompositions and
        // cancels it when the call leaves the composition; this builds a new scope on every call
        // and does neither.
        return EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }

    public static Modifier backgroundModifier(Modifier modifier, long color, Shape shape) {
        return ValueClassCalls.background(modifier, color, shape);
    }

    /** Stands for the material icons' AutoMirrored.Rounded.ArrowBack (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector backArrowIcon() {
        return androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE);
    }
}
