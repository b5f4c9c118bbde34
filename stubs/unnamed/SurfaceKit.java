// Stands for the backdrop stand-in's layerBackdrop and miuix's Card (stand-in).
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.kyant.backdrop.backdrops.LayerBackdropKt;
import kotlin.jvm.functions.Function3;

public final class SurfaceKit {
    private SurfaceKit() {}

    public static Modifier drawBackdrop(Modifier modifier, LayerBackdrop backdrop) {
        return LayerBackdropKt.layerBackdrop(modifier, backdrop);
    }

    public static void card(Modifier modifier, PaddingValues insideMargin, Function3 content, Composer composer) {
        FpCalls.card(modifier, insideMargin, content, composer, 0);
    }
}
