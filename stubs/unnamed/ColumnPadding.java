// Stands for tween (animation-core) with its default mask, and MathKt.roundToInt (kotlin-stdlib).
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import kotlin.math.MathKt;

public final class ColumnPadding {
    private ColumnPadding() {}

    /** Bit 1 of defaults leaves the delay at its default, 0; the duration and easing are given. */
    public static TweenSpec tween$default(int durationMillis, Easing easing, int defaults) {
        return AnimationSpecKt.tween(durationMillis, 0, easing);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** tween with no delay; bit 1 of defaults marks the delay as left out. */
    public static TweenSpec tween(int durationMillis, Easing easing, int defaults) {
        return AnimationSpecKt.tween(durationMillis, 0, easing);
    }
}
