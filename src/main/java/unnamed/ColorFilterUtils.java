/*
 * Builds one shared color-matrix filter at class load and applies it to a graphics layer as a
 * RenderEffect, stacking it on any effect the layer already has.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RenderEffect;

public abstract class ColorFilterUtils {

    public static final ColorMatrixHolder grayscaleFilter;

    static {
        // A 4x5 matrix in Android ColorMatrix order, with one row each for R, G, B and A and the
        // offset in the last column; the alpha row passes alpha through, and all offsets are zero.
        float[] matrix = {
                1.39350f, -0.35750f, -0.03600f, 0.00000f, 0.00000f,
                -0.10650f, 1.14250f, -0.03600f, 0.00000f, 0.00000f,
                -0.10650f, -0.35750f, 1.46400f, 0.00000f, 0.00000f,
                0.00000f, 0.00000f, 0.00000f, 1.00000f, 0.00000f
        };
        ColorMatrixHolder holder = new ColorMatrixHolder(new ColorMatrixColorFilter(matrix));
        holder.matrix = matrix;
        grayscaleFilter = holder;
    }

    public static final void applyFilter(LayerScope target) {
        FilterBase filter = grayscaleFilter;
        // The target must be a LayerScopeImpl, or this cast fails.
        LayerScopeImpl layer = (LayerScopeImpl) target;
        GraphicsEffect current = layer.renderEffect;

        ColorFilter localColorFilter = filter.colorFilter;

        RenderEffectPainter wrapped;

        // An existing effect becomes the input of the new one, so the filter runs on that effect's
        // output instead of replacing it.
        if (current != null) {
            RenderEffect re = RenderEffect.createColorFilterEffect(localColorFilter, current.asRenderEffect());
            wrapped = ErrorReporter.wrapEffect(re);
        } else {
            RenderEffect re = RenderEffect.createColorFilterEffect(localColorFilter);
            wrapped = ErrorReporter.wrapEffect(re);
        }

        layer.renderEffect = wrapped;
    }
}
