// Stands for RangesKt.coerceIn (kotlin-stdlib); sectionTitle is miuix's SmallTitle (stand-in).
package unnamed;

import kotlin.ranges.RangesKt;

public final class IntUtils {
    private IntUtils() {}

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Stands for miuix's SmallTitle (stand-in) as the Downloads page's singletons call it. */
    public static void sectionTitle(String text, androidx.compose.runtime.Composer composer, int changed) {
        SectionHeader.Header(text, composer, changed);
    }

    /** Stands for the compiler's updateChangedFlags (compose runtime). */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Stands for androidx.compose.ui.util.lerp (ui-util). */
    public static float lerp(float start, float stop, float fraction) {
        return androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction);
    }
}
