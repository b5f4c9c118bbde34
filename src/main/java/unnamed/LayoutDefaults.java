/*
 * Holds shared default layout objects, created once at class load, and computes an item's clamped
 * start offset along the main axis.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class LayoutDefaults {

    public static final LayoutConfig defaultConfig;

    public static final LayoutParams defaultParams;

    static {
        var tmp = new LayoutConfig((byte) 0);
        // The fence keeps the config's constructor writes ordered before the store that publishes
        // it in the static field.
        VarHandle.storeStoreFence();
        defaultConfig = tmp;

        // Read but not passed to the default params.
        Orientation orientation = Orientation.Vertical;
        defaultParams = new LayoutParams(
                0, 0, 0, 0, 0, 0,
                EmptyValue.INSTANCE,
                new DefaultProvider((byte) 1),
                SwitchUtil.of(Defaults.INITIAL),
                defaultConfig,
                Constraints.create(0, 0, 0, 0, 15)
        );
    }

    public static final long computeStart(LayoutParams params, int index) {
        final int s = params.spacing;
        // Example: index 3, itemSize 40, spacing 8, before 10 and after 0 give 3 * 48 - 10 + 0 - 8
        // = 126; the multiply is done in long.
        long pos = (long) index * (params.itemSize + s) + -params.before + params.after - s;
        // packedSize holds width in its high 32 bits and height in its low 32; only Horizontal
        // uses width.
        int mainAxisSize = params.orientation == Orientation.Horizontal ? (int) (params.packedSize() >> 32) : (int) (params.packedSize() & 4294967295L);
        params.arrangement.getClass();
        long adjusted = pos - (mainAxisSize - MutableStateFactory.clampOffset(0, 0, mainAxisSize));
        // Negative results are floored at 0.
        return adjusted < 0L ? 0L : adjusted;
    }
}
