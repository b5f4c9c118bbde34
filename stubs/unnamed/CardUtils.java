// Stands for androidx.compose.runtime.SideEffect (compose runtime).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardUtils {
    private CardUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void sideEffect(Function0<?> effect, Composer composer) {
        EffectsKt.SideEffect((Function0<Unit>) effect, composer, 0);
    }

    /** Stands for kotlin.io.ByteStreamsKt.readBytes (kotlin-stdlib). */
    public static byte[] readBytes(java.io.InputStream input) { return kotlin.io.ByteStreamsKt.readBytes(input); }
}
