// Stands for androidx.compose.ui.graphics.Color (ui-graphics) as Java sees it: the colour constants,
// Color.copy(alpha) and a boxed colour whose value is its packed long.
package unnamed;

public final class ColorDefault {
    public static final long TRANSPARENT = ValueClassCalls.colorTransparent();
    public static final long UNSPECIFIED = ValueClassCalls.colorUnspecified();
    /** The light glass colour (white) and the dark one (black). */
    public static final long Primary = ValueClassCalls.colorWhite();
    public static final long Secondary = ValueClassCalls.colorBlack();

    /** MainActivity's dark scheme: white for the on-colours, black for the base. */
    public static final long defaultColor = ValueClassCalls.colorWhite();
    public static final long baseColor = ValueClassCalls.colorBlack();
    /** The fill of a built icon's path (black; the icon's tint draws over it). */
    public static final long Default = ValueClassCalls.colorBlack();

    public final long value;

    private ColorDefault(long value) {
        this.value = value;
    }

    public static ColorDefault box(long color) {
        return new ColorDefault(color);
    }

    public static long copy(long color, float alpha) {
        return ValueClassCalls.colorCopy(color, alpha);
    }

    public static long withAlpha(long color, float alpha) {
        return copy(color, alpha);
    }
}
