// Stands for the Int.sp extension (ui-unit): the packed TextUnit, sp in bits 32-39, the value's float
// bits in the low 32.
package unnamed;


public final class TextUnits {
    private TextUnits() {}

    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
