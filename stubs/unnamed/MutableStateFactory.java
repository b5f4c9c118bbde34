// Stands for RangesKt.coerceIn and the other stdlib and Compose members below; pauseIcon holds the Downloads page's
// built pause icon.
package unnamed;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Stands for kotlin.ranges.RangesKt.coerceIn. */
public final class MutableStateFactory {
    private MutableStateFactory() {}

    /** The Downloads page's pause icon, built once by its singletons. */
    public static androidx.compose.ui.graphics.vector.ImageVector pauseIcon;

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <E extends Enum<E>> kotlin.enums.EnumEntries<E> entriesOf(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }


    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static SpringSpec spring(float dampingRatio, float stiffness) {
        return AnimationSpecKt.spring(dampingRatio, stiffness, null);
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
