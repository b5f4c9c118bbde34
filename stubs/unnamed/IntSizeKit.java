// Stands for the IntSize constructor from packed bits (ui-unit; a value class, boxed here).
package unnamed;


public final class IntSizeKit {
    private IntSizeKit() {}

    public static Object fromPacked(long packed) {
        return FpCalls.intSizeOf(packed);
    }
}
