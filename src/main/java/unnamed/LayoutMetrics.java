/*
 * Read-only view giving a nanosecond time value, a ScreenDensity, and the Painter returned by
 * getLayoutDirection.
 */
package unnamed;

public interface LayoutMetrics {

    long getTimeNanos();

    ScreenDensity getDensity();

    Painter getLayoutDirection();
}
