// Stands for the scratch array of androidx.core.graphics.ColorUtils (core): a = its per-thread double[3] for XYZ values.
package unnamed;

public final class js {
    private js() {}

    public static final ThreadLocal<double[]> a = new ThreadLocal<>();
}
