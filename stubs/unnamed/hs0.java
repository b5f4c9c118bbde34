// Stands for kotlin.jvm.internal.Intrinsics (kotlin-stdlib): m = areEqual.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class hs0 {
    private hs0() {}

    public static boolean m(Object a, Object b) { return Intrinsics.areEqual(a, b); }
}
