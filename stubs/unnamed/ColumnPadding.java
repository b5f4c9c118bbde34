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

    /** The delete and bookmarks icons of the Library and Downloads pages (material-icons Rounded). */
    public static androidx.compose.ui.graphics.vector.ImageVector deleteIcon() {
        return androidx.compose.material.icons.rounded.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector bookmarkIcon() {
        return androidx.compose.material.icons.rounded.BookmarksKt.getBookmarks(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** tween with no delay; bit 1 of defaults marks the delay as left out. */
    public static TweenSpec tween(int durationMillis, Easing easing, int defaults) {
        return AnimationSpecKt.tween(durationMillis, 0, easing);
    }
}
