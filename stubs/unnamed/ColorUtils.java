// Stands for Color equality (ui-graphics): two packed colours are equal when their values are.
package unnamed;

public final class ColorUtils {
    private ColorUtils() {}

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
