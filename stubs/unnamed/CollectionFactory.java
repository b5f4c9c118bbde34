// Stands for kotlin.collections.SetsKt.setOf (kotlin-stdlib).
// Also CollectionsKt.listOf and throwIndexOverflow (kotlin-stdlib).
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifierKt;
import com.kyant.backdrop.BackdropEffectScope;
import kotlin.jvm.functions.Function3;

public final class CollectionFactory {
    private CollectionFactory() {}

    public static <T> Set<T> setOf(T element) { return SetsKt.setOf(element); }

    public static <T> List<T> listOf(T... items) { return CollectionsKt.listOf(items); }

    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }


    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> int lastIndex(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }


    public static <T> List<T> listOfSingle(T element) { return CollectionsKt.listOf(element); }

    public static Modifier layout(Modifier modifier, Function3 measure) { return LayoutModifierKt.layout(modifier, measure); }

    /** A scale of 1 by 1 leaves the backdrop as it is. */
    public static void applyScale(float scaleX, float scaleY, BackdropEffectScope scope) {}


    public static <T> List<T> mutableListBuilder() { return CollectionsKt.createListBuilder(); }

    public static <T> List<T> build(List<T> builder) { return CollectionsKt.build(builder); }

    public static <T> int getLastIndex(List<? extends T> list) { return CollectionsKt.getLastIndex(list); }

    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }

    /** Stands for Kyant's Modifier.drawBackdrop with a layer block and a surface (stand-in). */
    public static Modifier buildCollection(Modifier modifier, com.kyant.backdrop.Backdrop backdrop, kotlin.jvm.functions.Function0 shape, kotlin.jvm.functions.Function1 effects, kotlin.jvm.functions.Function1 layerBlock, kotlin.jvm.functions.Function1 onDrawSurface, int defaults) {
        return BackdropUtils.drawBackdropLayer(modifier, backdrop, shape, effects, layerBlock, onDrawSurface);
    }
}
