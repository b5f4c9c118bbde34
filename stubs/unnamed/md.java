// Stands for the argument check of androidx.core.graphics.ColorUtils (core): u throws IllegalArgumentException.
package unnamed;

public final class md {
    private md() {}

    public static void u(String message) { throw new IllegalArgumentException(message); }
}
