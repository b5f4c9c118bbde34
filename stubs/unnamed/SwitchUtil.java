// Stands for kotlin.jvm.internal.Intrinsics.areEqual (kotlin-stdlib).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchUtil {
    private SwitchUtil() {}

    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static boolean m(Object a, Object b) { return Intrinsics.areEqual(a, b); }
}
