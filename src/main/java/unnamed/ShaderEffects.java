/*
 * Draws shader-based glow, rim and stroke effects for a rounded shape from lazily held
 * RuntimeShader states. Each draw function first obtains its shader state and returns quietly when
 * that state is null or the draw size has no positive width or height. It then sets the shared
 * size, radius and smoothing uniforms through setRadiusUniforms, adds its own uniforms and draws
 * the state's path. drawStroke also feeds two light sources through setLightUniforms and, on views
 * that are large enough, paints only four clipped edge strips. Draw size is a packed long with the
 * width's float bits in the high half and the height's in the low half.
 */
package unnamed;

import android.graphics.RuntimeShader;

public abstract class ShaderEffects {

    public static final LazyShader glowShader;

    public static final LazyShader rimShader;

    public static final LazyShader strokeShader;

    public static final LazyShader lightShader;

    static {
        // The four lazy shaders differ only in the kind byte passed to their provider.
        glowShader = new LazyShader(new DefaultValueProvider((byte) 6));
        rimShader = new LazyShader(new DefaultValueProvider((byte) 7));
        strokeShader = new LazyShader(new DefaultValueProvider((byte) 8));
        lightShader = new LazyShader(new DefaultValueProvider((byte) 9));
    }

    public static final void drawGlow(DrawScope $this$drawGlow, CornerShape shape, LayoutDirection direction) {
        shape.getClass();
        direction.getClass();
        ShaderState ss = (ShaderState) glowShader.getValue();
        if (ss == null) {
            return;
        }

        if (Float.intBitsToFloat((int) ($this$drawGlow.size() >> 32)) <= 0.0F) {
            return;
        }

        if (Float.intBitsToFloat((int) ($this$drawGlow.size() & 4294967295L)) <= 0.0F) {
            return;
        }

        setRadiusUniforms(ss, shape, direction, $this$drawGlow.size(), $this$drawGlow);
        // Only the glow path is drawn; no uniforms beyond those of setRadiusUniforms are set.
        DrawScope.drawPath$default($this$drawGlow, ss.path, 0L, 0L, 0.0F, null, 6, 62);
    }

    public static final void drawRim(DrawScope $this$drawRim,
                                     CornerShape shape,
                                     LayoutDirection direction,
                                     RimParams params,
                                     long color,
                                     float alpha) {
        shape.getClass();
        direction.getClass();
        params.getClass();
        LightPosition light = params.light;

        // drawRim takes its shader state from strokeShader.
        ShaderState ss = (ShaderState) strokeShader.getValue();
        if (ss == null) {
            return;
        }

        RuntimeShader shader = ss.shader;
        // Nothing is drawn at zero or negative alpha.
        if (alpha <= 0.0F) {
            return;
        }

        float width = Float.intBitsToFloat((int) ($this$drawRim.size() >> 32));
        if (width <= 0.0F) {
            return;
        }

        float height = Float.intBitsToFloat((int) ($this$drawRim.size() & 4294967295L));
        if (height <= 0.0F) {
            return;
        }

        // Rim width is 60 * density / 3, at least 1 and at most half the shorter side: at density
        // 2.75 it is 55, but on an 80 by 60 view it is capped at 30.
        float rimEdge = 60.0F * $this$drawRim.density();
        RimParams defaultRim = RimDefaults.DEFAULT;
        float divisor = (float) 3;
        float rimWidth = rimEdge / divisor;
        if (rimWidth < 1.0F) {
            rimWidth = 1.0F;
        }

        float maxRim = SizeUtil.minSide($this$drawRim.size()) * 0.5F;
        if (rimWidth > maxRim) {
            rimWidth = maxRim;
        }

        setRadiusUniforms(ss, shape, direction, $this$drawRim.size(), $this$drawRim);
        // in_rimEdge packs the rim width, a constant 4, the alpha and 0; in_lightDir is fixed, and
        // in_lightAmt takes the light position from params.
        shader.setFloatUniform("in_rimEdge", rimWidth, 4.0F, alpha, 0.0F);
        shader.setFloatUniform("in_lightDir", -0.4F, 0.6F, (float) -0.8, 4.3982296F);
        shader.setFloatUniform("in_lightAmt", light.x, light.y, 0.0F, 0.0F);
        // The surface color's alpha is passed as 1.0 rather than read from color.
        shader.setFloatUniform("in_surface", ColorDefault.red(color), ColorDefault.green(color), ColorDefault.blue(color), 1.0F);
        DrawScope.drawPath$default($this$drawRim, ss.path, 0L, 0L, 0.0F, null, 12, 62);

    }

    public static final void drawStroke(DrawScope $this$drawStroke, CornerShape shape, LayoutDirection direction, StrokeParams params, float alpha) {
        shape.getClass();
        direction.getClass();
        params.getClass();

        ShaderState ss = (ShaderState) rimShader.getValue();

        if (ss == null) return;

        RuntimeShader shader = ss.shader;
        // All three checks must pass (positive alpha, positive width and positive height);
        // otherwise nothing is drawn.
        if (!(alpha <= 0.0F)
                && !(Float.intBitsToFloat((int) ($this$drawStroke.size() >> 32)) <= 0.0F)
                && !(Float.intBitsToFloat((int) ($this$drawStroke.size() & 4294967295L)) <= 0.0F)) {
            // The inner band is 0.8 * density + 0.5, at least 0.5 and at most half the shorter
            // side, so 2.9 at density 3. The outer band is 1.2 * density + 0.5, so 4.1 at density
            // 3, and is not capped by size.
            float innerBand = 0.8F * $this$drawStroke.density() + 0.5F;
            if (innerBand < 0.5F) {
                innerBand = 0.5F;
            }

            float maxBand = SizeUtil.minSide($this$drawStroke.size()) * 0.5F;
            float band = innerBand > maxBand ? maxBand : innerBand;

            float outerBand = 1.2F * $this$drawStroke.density() + 0.5F;
            if (outerBand < 0.5F) {
                outerBand = 0.5F;
            }

            setRadiusUniforms(ss, shape, direction, $this$drawStroke.size(), $this$drawStroke);
            // Half the view size, floored: a 101 by 60 view gives 50 and 30.
            shader.setFloatUniform("in_halfViewFloor",
                    (float) Math.floor(Float.intBitsToFloat((int) ($this$drawStroke.size() >> 32)) * 0.5F),
                    (float) Math.floor(Float.intBitsToFloat((int) ($this$drawStroke.size() & 4294967295L)) * 0.5F));
            shader.setFloatUniform("in_strokeBand", band, outerBand);
            long strokeColor = params.color;
            shader.setFloatUniform("in_strokeColor", ColorDefault.red(strokeColor), ColorDefault.green(strokeColor), ColorDefault.blue(strokeColor), ColorDefault.alpha(strokeColor));
            shader.setFloatUniform("in_strokeAlpha", alpha);
            setLightUniforms(ss, "in_light1", "in_light1Color", params.light1);
            setLightUniforms(ss, "in_light2", "in_light2Color", params.light2);
            // The corner radii are read again without the Ltr/Rtl swap, because only their largest
            // value feeds the strip width.
            float maxRadius = Math.min(Float.intBitsToFloat((int) ($this$drawStroke.size() >> 32)), Float.intBitsToFloat((int) ($this$drawStroke.size() & 4294967295L))) * 0.5F;
            float maxR = shape.topStart.toPx($this$drawStroke.size(), $this$drawStroke);
            float topEnd = shape.topEnd.toPx($this$drawStroke.size(), $this$drawStroke);
            float bottomEnd = shape.bottomEnd.toPx($this$drawStroke.size(), $this$drawStroke);
            float bottomStart = shape.bottomStart.toPx($this$drawStroke.size(), $this$drawStroke);
            float[] others = new float[3];
            int i = 0;
            others[0] = topEnd;
            others[1] = bottomEnd;
            others[2] = bottomStart;
            for (; i < 3; i++) {
                maxR = Math.max(maxR, others[i]);
            }

            // Width of the edge strips that are drawn separately when the view is large enough.
            float inset = Math.max(MutableStateFactory.clamp(maxR, 0.0F, maxRadius), Math.max(outerBand, 0.5F)) + 2.0F;
            // Example: on a 300 by 200 view with a largest radius of 24 and an outer band of 4.1,
            // inset is 24 + 2 = 26; 52 is below both sides, so the strips are used.
            float doubleInset = 2.0F * inset;
            if (!(doubleInset >= Float.intBitsToFloat((int) ($this$drawStroke.size() >> 32)))
                    && !(doubleInset >= Float.intBitsToFloat((int) ($this$drawStroke.size() & 4294967295L)))) {
                // With the example above, the strips cover only the border: top 0..26 and bottom
                // 174..200 across the full width, then left and right columns between them; the
                // central rectangle is not painted.
                float width = Float.intBitsToFloat((int) ($this$drawStroke.size() >> 32));
                float height = Float.intBitsToFloat((int) ($this$drawStroke.size() & 4294967295L));

                // Top strip
                Canvas canvas = $this$drawStroke.canvas();
                // Each strip saves the canvas, enters a layer, clips, draws, then exits the layer
                // and restores to the saved count; if drawing throws, CompositionUpdater.restore
                // runs with the saved count before the error is rethrown.
                long sc = canvas.save();
                canvas.layer().enter();
                try {
                    ((NativeCanvas) canvas.delegate).clipRect(0.0F, 0.0F, width, inset, 1);
                    DrawScope.drawPath$default($this$drawStroke, ss.path, 0L, 0L, 0.0F, null, 12, 62);
                } catch (Throwable e) {
                    CompositionUpdater.restore(canvas, sc);
                    throw e;
                }
                canvas.layer().exit();
                canvas.restoreTo(sc);

                // Bottom strip
                float bottomTop = height - inset;
                Canvas canvas2 = $this$drawStroke.canvas();
                long sc1 = canvas2.save();
                canvas2.layer().enter();
                try {
                    ((NativeCanvas) canvas2.delegate).clipRect(0.0F, bottomTop, width, height, 1);
                    DrawScope.drawPath$default($this$drawStroke, ss.path, 0L, 0L, 0.0F, null, 12, 62);
                } catch (Throwable e) {
                    CompositionUpdater.restore(canvas2, sc1);
                    throw e;
                }
                canvas2.layer().exit();
                canvas2.restoreTo(sc1);

                // Left strip
                Canvas canvas3 = $this$drawStroke.canvas();
                long sc2 = canvas3.save();
                canvas3.layer().enter();
                try {
                    ((NativeCanvas) canvas3.delegate).clipRect(0.0F, inset, inset, bottomTop, 1);
                    DrawScope.drawPath$default($this$drawStroke, ss.path, 0L, 0L, 0.0F, null, 12, 62);
                } catch (Throwable e) {
                    CompositionUpdater.restore(canvas3, sc2);
                    throw e;
                }
                canvas3.layer().exit();
                canvas3.restoreTo(sc2);

                // Right strip
                float rightLeft = width - inset;
                Canvas canvas4 = $this$drawStroke.canvas();
                long sc3 = canvas4.save();
                canvas4.layer().enter();
                try {
                    ((NativeCanvas) canvas4.delegate).clipRect(rightLeft, inset, width, bottomTop, 1);
                    DrawScope.drawPath$default($this$drawStroke, ss.path, 0L, 0L, 0.0F, null, 12, 62);
                } finally {
                    // The last strip calls CompositionUpdater.restore in a finally block, so it
                    // runs on success and on failure, and the method then returns without the
                    // full-path draw below.
                    CompositionUpdater.restore(canvas4, sc3);
                }
                return;
            }

            // Views too small for separate strips get the whole path drawn once.
            DrawScope.drawPath$default($this$drawStroke, ss.path, 0L, 0L, 0.0F, null, 12, 62);
        }

    }

    /**
     * Builds a unit direction from the light's position relative to the point (0.5, 0.7), keeping
     * z as given. Example: (0.8, 0.3, 0) gives (0.3, -0.4, 0) of length 0.5, which normalizes to
     * (0.6, -0.8, 0). The length is floored at 1e-6, so a light at exactly (0.5, 0.7, 0) yields a
     * zero vector instead of a division by zero. The direction uniform carries the color's alpha
     * as its fourth value; the color uniform carries RGB and 0.
     */
    public static final void setLightUniforms(ShaderState ss, String dirUniform, String colorUniform, LightSource src) {
        RuntimeShader shader = ss.shader;
        float dx = src.x - 0.5F;
        float y = src.y - 0.7F;
        float z = src.z;
        float len = (float) Math.sqrt((double) ((float) (y * y + dx * dx) + z * z));
        float length = len;
        if (len < 1.0E-6F) {
            length = 1.0E-6F;
        }

        float nz = z / length;
        shader.setFloatUniform(dirUniform, dx / length, y / length, nz, ColorDefault.alpha(src.color));
        shader.setFloatUniform(colorUniform, ColorDefault.red(src.color), ColorDefault.green(src.color), ColorDefault.blue(src.color), 0.0F);
    }

    /**
     * Each radius is clamped to 0..half the shorter side, so a 30 px corner on a 100 by 40 view
     * becomes 20. Under Ltr the radii slots are topStart, topEnd, bottomEnd and bottomStart; under
     * any other direction start and end swap within each row, so the slots stay in left-to-right
     * order. Smoothing is clamped to 0..1.
     */
    public static final void setRadiusUniforms(ShaderState ss, CornerShape shape, LayoutDirection direction, long size, Density density) {
        final RuntimeShader shader = ss.shader;
        int widthBits = (int) (size >> 32);
        float width = Float.intBitsToFloat(widthBits);
        int heightBits = (int) (size & 4294967295L);
        float maxRadius = Math.min(width, Float.intBitsToFloat(heightBits)) * 0.5F;
        boolean ltr = direction == LayoutDirection.Ltr;
        float topStart = shape.topStart.toPx(size, density);
        float topEnd = shape.topEnd.toPx(size, density);
        float bottomEnd = shape.bottomEnd.toPx(size, density);
        float bottomStart = shape.bottomStart.toPx(size, density);
        shader.setFloatUniform("in_size", Float.intBitsToFloat(widthBits), Float.intBitsToFloat(heightBits));
        shader.setFloatUniform("in_radii",
                MutableStateFactory.clamp(ltr ? topStart : topEnd, 0.0F, maxRadius),
                MutableStateFactory.clamp(ltr ? topEnd : topStart, 0.0F, maxRadius),
                MutableStateFactory.clamp(ltr ? bottomEnd : bottomStart, 0.0F, maxRadius),
                MutableStateFactory.clamp(ltr ? bottomStart : bottomEnd, 0.0F, maxRadius));
        shader.setFloatUniform("in_smoothing", MutableStateFactory.clamp(shape.smoothing, 0.0F, 1.0F));
    }
}
