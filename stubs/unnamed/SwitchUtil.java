package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stands for kotlin.jvm.internal.Intrinsics.areEqual under the invented names the Java files call. */
public final class SwitchUtil {
    private SwitchUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean m(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
