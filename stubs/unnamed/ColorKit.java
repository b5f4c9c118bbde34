// Stands for Color.copy(alpha) (ui-graphics; Color is a value class).
package unnamed;


public final class ColorKit {
    private ColorKit() {}

    public static long withAlpha(long color, float alpha) {
        return ValueClassCalls.colorCopy(color, alpha);
    }
}
