// Stands for androidx.compose.ui.graphics.Color (ui-graphics): c = White, c(color, alpha) = copy(alpha).
package unnamed;

public final class jr {
    private jr() {}

    public static final long c = ValueClassCalls.colorWhite();

    public static long c(long color, float alpha) { return ValueClassCalls.colorCopy(color, alpha); }
}
