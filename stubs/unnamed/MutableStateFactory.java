// Stands for RangesKt.coerceIn (kotlin-stdlib), spring(dampingRatio, stiffness) (animation-core) and
// EnumEntriesKt.enumEntries (kotlin-stdlib).
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

public final class MutableStateFactory {
    private MutableStateFactory() {}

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
