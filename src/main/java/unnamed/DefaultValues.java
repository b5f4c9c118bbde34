/*
 * Fixed lookup table from color keys to default float values, built once at class initialization:
 * alpha 0.01, chroma and luminance 0.4, and every other channel 1.0.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultValues {

    public static final Map defaults;

    static {
        defaults = MapUtil.ofEntries(new Tuple[]{new Tuple(ColorKeys.RED, 1.0F), new Tuple(ColorKeys.GREEN, 1.0F), new Tuple(ColorKeys.BLUE, 1.0F), new Tuple(ColorKeys.ALPHA, 0.01F), new Tuple(ColorKeys.HUE, 1.0F), new Tuple(ColorKeys.SATURATION, 1.0F), new Tuple(ColorKeys.LIGHTNESS, 1.0F), new Tuple(ColorKeys.CHROMA, 0.4F), new Tuple(ColorKeys.LUMINANCE, 0.4F)});
    }
}
