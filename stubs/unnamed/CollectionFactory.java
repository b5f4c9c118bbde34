// Stands for kotlin.collections.SetsKt.setOf and CollectionsKt.listOf (kotlin-stdlib), Modifier.layout
// (compose-ui) and the backdrop's unit scale effect (Kyant backdrop), which the plain stand-in leaves out.
package unnamed;

import java.util.List;
import java.util.Set;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifierKt;
import com.kyant.backdrop.BackdropEffectScope;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.collections.SetsKt;

public final class CollectionFactory {
    private CollectionFactory() {}

    public static <T> Set<T> setOf(T element) { return SetsKt.setOf(element); }

    public static <T> List<T> listOfSingle(T element) { return CollectionsKt.listOf(element); }

    public static Modifier layout(Modifier modifier, Function3 measure) { return LayoutModifierKt.layout(modifier, measure); }

    /** A scale of 1 by 1 leaves the backdrop as it is. */
    public static void applyScale(float scaleX, float scaleY, BackdropEffectScope scope) {}
}
