// Stands for Color.luminance() (ui-graphics).
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static float luminance(long color) {
        return ValueClassCalls.colorLuminance(color);
    }
}
