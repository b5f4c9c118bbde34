/*
 * Builds Compose modifiers and one composable that draw a blurred backdrop behind a bar or a top
 * band, using the `com.kyant.backdrop` `Backdrop` state. Each public builder first fills omitted
 * arguments from its `$default` bits. It then keeps lambda objects in composer slots, rebuilding
 * each only when the arguments it holds change, and passes them to `BackdropUtils.drawBackdrop`.
 * Most results are then wrapped by `CardUtils.background`, while the band composable puts its
 * backdrop inside `BoxLayout.box`. The private `*Body` methods hold the per-draw, per-layout and
 * per-layer work, and the public static methods of the same name only forward to them.
 */
package dev.dsh.miuixbrowser;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.WeakHashMap;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import unnamed.BackdropEffects;
import androidx.compose.ui.graphics.Shape;
import unnamed.BackdropUtils;
import unnamed.BandEffectLambda;
import unnamed.BlurScopeLambda;
import androidx.compose.foundation.layout.WindowInsets;
import unnamed.BlurStateLambda;
import unnamed.BoxLayout;
import unnamed.CardUtils;
import unnamed.ClipRule;
import unnamed.CollectionFactory;
import unnamed.DpUtil;
import unnamed.ColorDefault;
import unnamed.ColorHolder;
import unnamed.ColorOverride;
import top.yukonga.miuix.kmp.theme.Colors;
import unnamed.ColorScheme;
import unnamed.ColorSchemeLocal;
import unnamed.ColorStop;
import unnamed.ColorUtils;
import unnamed.ColumnPadding;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.Constraints;
import unnamed.ContentAlignment;
import com.kyant.backdrop.BackdropEffectScope;

import unnamed.DrawLambda;
import androidx.compose.ui.layout.Placeable;

import kotlin.collections.CollectionsKt;

import unnamed.EmptyValue;
import unnamed.GradientBrush;

import unnamed.IntUtils;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCompanion;
import kotlin.jvm.functions.Function1;
import unnamed.PassThroughLambda;
import unnamed.ProgressLambda;
import unnamed.ProgressiveColorLambda;
import unnamed.ProgressiveStateLambda;
import unnamed.RecomposeFlags;

import com.kyant.backdrop.Backdrop;
import unnamed.SizeUtil;
import kotlin.jvm.functions.Function3;
import unnamed.TopBandRecompose;
import unnamed.TypographyHolder;
import kotlin.Unit;
import unnamed.WindowCache;

public final class BlurEffectsKt {

    /**
     * Forwards to `drawTextureBlurBarBody` and returns its `Unit`; the other public static
     * wrappers below forward the same way, without logic of their own.
     */
    public static Unit drawTextureBlurBar(float intensity, float maskAlpha, BackdropEffectScope scope) {
        return drawTextureBlurBarBody(intensity, maskAlpha, scope);
    }

    public static MeasureResult layoutTopBlurBand(WindowInsets insets, float intensity, MeasureScope measureScope, Measurable measurable, Constraints constraints) {
        return layoutTopBlurBandBody(insets, intensity, measureScope, measurable, constraints);
    }

    public static Unit drawProgressiveTopBar(float intensity, float maskAlpha, float startY, float endY, float alpha, BackdropEffectScope scope) {
        return drawProgressiveTopBarBody(intensity, maskAlpha, startY, endY, alpha, scope);
    }

    /**
     * Passes `null` as the overlay, so the body returns `null` and the result is dropped.
     */
    public static void drawTopBarOverlay(BackdropEffectScope scope) {
        drawTopBarOverlayBody(null, scope);
    }

    public static Shape passThroughTextureModifier(Shape source) {
        return passThroughTextureBody(source);
    }

    public static void drawTextureBlurBarOverlay(BackdropEffectScope scope) {
        drawTextureBlurBarOverlayBody(null, scope);
    }

    public static Shape passThroughTopBarModifier(Shape source) {
        return passThroughTopBarBody(source);
    }

    /**
     * Omitted arguments are resolved by `$default` bits: 2 gives `RECTANGLE`, 4 gives
     * `UNSPECIFIED`, 8 gives intensity 22, 16 gives maskAlpha 0.06 and 32 gives a `null`
     * overlayEffect.
     */
    public static final Modifier textureBlurBar_hYmLsZ8(
            Modifier modifier,
            Backdrop blurState,
            Shape backgroundSource,
            long backgroundColor,
            float intensity,
            float maskAlpha,
            ColorOverride overlayEffect,
            Composer composer,
            int $changed,
            int $default
    ) {
        Shape backgroundSource2;
        // `getClass` on `modifier` and `blurState` throws `NullPointerException` for a `null`
        // argument before any composer slot is read.
        modifier.getClass();
        blurState.getClass();
        if (($default & 2) != 0) {
            backgroundSource2 = SizeUtil.RECTANGLE;
        } else {
            backgroundSource2 = backgroundSource;
        }
        if (($default & 4) != 0) {
            backgroundColor = ColorDefault.UNSPECIFIED;
        }
        if (($default & 8) != 0) {
            intensity = 22.0F;
        }
        if (($default & 16) != 0) {
            maskAlpha = 0.06F;
        }
        ColorOverride overlayEffect2 = ($default & 32) != 0 ? null : overlayEffect;
        Composer $composer = composer;
        // Each parameter owns a 3-bit field of `$changed`, here bits 7 to 9. The value counts as
        // changed when the field is marked different (256 after masking with 384), or when the
        // field is neither same nor different and `composer.changed` reports a new value.
        int sourceChanged = ($changed & 896 ^ 384) > 256 && $composer.changed(backgroundSource2) || ($changed & 384) == 256 ? 1 : 0;
        // The composer hands out remembered slots in call order, so the three read/update pairs
        // here must keep their order and count on every composition, or each read would get
        // another step's object.
        Object value = $composer.rememberedValue();
        Object empty = EmptyValue.EMPTY;
        // A new `ProgressiveStateLambda` is stored only when the shape changed or the slot is
        // still `EMPTY` on first composition; otherwise the earlier object is reused.
        if (sourceChanged != 0 || value == empty) {
            ProgressiveStateLambda sourceLambda = new ProgressiveStateLambda((byte) 0);
            value = sourceLambda;
            sourceLambda.source = backgroundSource2;
            // The fence keeps the field write ordered before the lambda is handed to the composer
            // and read elsewhere.
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(value);
        }
        Function0 content = (Function0) value;
        // A change in either intensity or maskAlpha rebuilds `BlurStateLambda` holding both
        // current values. For example, changing only maskAlpha from 0.06 to 0.1 still replaces the
        // whole object.
        int paramsChanged = (($changed & 57344 ^ 24576) > 16384 && $composer.changed(intensity) || ($changed & 24576) == 16384 ? 1 : 0)
                | (($changed & 458752 ^ 196608) > 131072 && $composer.changed(maskAlpha) || ($changed & 196608) == 131072 ? 1 : 0);
        Object value2 = $composer.rememberedValue();
        if (paramsChanged != 0 || value2 == empty) {
            BlurStateLambda blurLambda = new BlurStateLambda();
            value2 = blurLambda;
            blurLambda.intensity = intensity;
            blurLambda.maskAlpha = maskAlpha;
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(value2);
        }
        Function1 onValueChange = (Function1) value2;
        // overlayEffect uses the field in bits 19 to 21, and a change there replaces the third
        // remembered lambda.
        int overlayChanged = ($changed & 3670016 ^ 1572864) > 1048576 && $composer.changed(overlayEffect2) || ($changed & 1572864) == 1048576 ? 1 : 0;
        Object value3 = $composer.rememberedValue();
        if (overlayChanged != 0 || value3 == empty) {
            value3 = new PassThroughLambda((byte) 25);
            $composer.updateRememberedValue(value3);
        }
        // An unspecified color becomes `TRANSPARENT`; any other color, such as a half-transparent
        // one, is passed on unchanged, with the same shape that clips the backdrop lambda.
        return CardUtils.background(BackdropUtils.drawBackdrop(modifier, blurState, content, onValueChange, (Function1) value3, null, null, false, 4080),
                ColorUtils.areEqual(backgroundColor, ColorDefault.UNSPECIFIED) ? ColorDefault.TRANSPARENT : backgroundColor, backgroundSource2);
    }

    private static final Shape passThroughTextureBody(Shape source) {
        return source;
    }

    /**
     * Applies effects to the scope in a fixed order: noise at maskAlpha, a 1 by 1 scale, blur with
     * the clamped radii, then an overlay using a brush built from an empty color list on each
     * call.
     */
    private static final Unit drawTextureBlurBarBody(float intensity, float maskAlpha, BackdropEffectScope scope) {
        scope.getClass();
        BackdropEffectScope drawContext = scope;
        float density = drawContext.getDensity();
        GradientBrush noThemeBrush = new GradientBrush(CollectionsKt.emptyList());
        // Both radii are density times intensity clamped to 0..150, so the final radius stays
        // within 150. Density 2.75 and intensity 22 give 60.5.
        float radiusX = IntUtils.coerceIn(density * intensity, 0.0f, 150.0f);
        float radiusY = IntUtils.coerceIn(density * intensity, 0.0f, 150.0f);
        BackdropEffects.noise(scope, maskAlpha);
        CollectionFactory.applyScale(1.0f, 1.0f, scope);
        BackdropEffects.blur(radiusX, radiusY, scope);
        BackdropEffects.brushOverlay(scope, noThemeBrush);
        return Unit.INSTANCE;
    }

    /**
     * Returns the given overlay unchanged after the `null` check on `scope`; the public wrapper
     * passes `null`.
     */
    private static final ColorOverride drawTextureBlurBarOverlayBody(ColorOverride overlay, BackdropEffectScope scope) {
        scope.getClass();
        return overlay;
    }

    public static Unit replayTopProgressiveBlurBand(Backdrop blurState, Function0 content, Modifier modifier, float intensity, long backgroundColor, float maskAlpha, int changed, int defaults, Composer composer, int force) {
        return replayTopProgressiveBlurBandBody(blurState, content, modifier, intensity, backgroundColor, maskAlpha, changed, defaults, composer, force);
    }

    public static Unit drawBlurredContent(Placeable placeable, Placeable.PlacementScope scope) {
        return drawBlurredContentBody(placeable, scope);
    }

    public static Unit applyClampedAlpha(Function0 progress, GraphicsLayerScope layerScope) {
        return applyClampedAlphaBody(progress, layerScope);
    }

    /**
     * Omitted arguments are resolved by `$default` bits: 2 gives `RECTANGLE`, 4 gives
     * `UNSPECIFIED`, 8 gives intensity 30, 16 gives maskAlpha 0, 32 gives startY 1, 64 gives endY
     * 0.68, 128 gives alpha 0, 256 gives a `null` overlay and 512 keeps the blur enabled.
     */
    public static final Modifier progressiveTopBar_lUalfw8(
            Modifier modifier,
            Backdrop blurState,
            Shape backgroundSource,
            long backgroundColor,
            float intensity,
            float maskAlpha,
            float startY,
            float endY,
            float alpha,
            ColorOverride overlayEffect,
            boolean enabled,
            Composer composer,
            int $changed,
            int $changed1,
            int $default
    ) {
        Shape backgroundSource2;
        modifier.getClass();
        blurState.getClass();
        Composer $composer = composer;
        // Both exits below call `endReplaceGroup` before returning, keeping this replace group
        // balanced whichever path is taken.
        $composer.startReplaceGroup(909529050);
        if (($default & 2) != 0) {
            backgroundSource2 = SizeUtil.RECTANGLE;
        } else {
            backgroundSource2 = backgroundSource;
        }
        if (($default & 4) != 0) {
            backgroundColor = ColorDefault.UNSPECIFIED;
        }
        if (($default & 8) != 0) {
            intensity = 30.0f;
        }
        // alpha starts at 0 and takes the argument only when bit 128 is clear, so an omitted alpha
        // passes 0 to the noise step.
        float alpha2 = 0.0f;
        if (($default & 16) != 0) {
            maskAlpha = 0.0f;
        }
        if (($default & 32) != 0) {
            startY = 1.0f;
        }
        if (($default & 64) != 0) {
            endY = 0.68f;
        }
        if (($default & 128) == 0) {
            alpha2 = alpha;
        }
        ColorOverride overlayEffect2 = ($default & 256) != 0 ? null : overlayEffect;
        // Without the blur, only the opaque background is drawn.
        if (($default & 512) != 0 ? false : !enabled) {
            // Reached only for an explicit `enabled` of false, because bit 512 forces the blur
            // path. An unspecified color still becomes `TRANSPARENT`, while any other color is
            // copied with alpha 1.
            Modifier plainBackground = CardUtils.background(modifier,
                    ColorUtils.areEqual(backgroundColor, ColorDefault.UNSPECIFIED) ? ColorDefault.TRANSPARENT : ColorDefault.copy(backgroundColor, 1.0f), backgroundSource2);
            $composer.endReplaceGroup();
            return plainBackground;
        }
        int sourceChanged = ($changed & 896 ^ 384) > 256 && $composer.changed(backgroundSource2) || ($changed & 384) == 256 ? 1 : 0;
        Object value = $composer.rememberedValue();
        Object empty = EmptyValue.EMPTY;
        if (sourceChanged != 0 || value == empty) {
            ProgressiveStateLambda sourceLambda = new ProgressiveStateLambda((byte) 1);
            value = sourceLambda;
            sourceLambda.source = backgroundSource2;
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(value);
        }
        Function0 content = (Function0) value;
        // The five draw values sit in consecutive 3-bit fields, bits 13 to 27, and are tested with
        // the same pattern. Any single change rebuilds `ProgressiveColorLambda` with all five
        // values; for example, moving endY from 0.68 to 0.5 replaces the object.
        int paramsChanged = (($changed & 57344 ^ 24576) > 16384 && $composer.changed(intensity) || ($changed & 24576) == 16384 ? 1 : 0)
                | (($changed & 458752 ^ 196608) > 131072 && $composer.changed(maskAlpha) || ($changed & 196608) == 131072 ? 1 : 0)
                | (($changed & 3670016 ^ 1572864) > 1048576 && $composer.changed(startY) || ($changed & 1572864) == 1048576 ? 1 : 0)
                | (($changed & 29360128 ^ 12582912) > 8388608 && $composer.changed(endY) || ($changed & 12582912) == 8388608 ? 1 : 0)
                | (($changed & 234881024 ^ 100663296) > 67108864 && $composer.changed(alpha2) || ($changed & 100663296) == 67108864 ? 1 : 0);
        Object value2 = $composer.rememberedValue();
        if (paramsChanged != 0 || value2 == empty) {
            ProgressiveColorLambda colorLambda = new ProgressiveColorLambda();
            value2 = colorLambda;
            colorLambda.intensity = intensity;
            colorLambda.maskAlpha = maskAlpha;
            colorLambda.startY = startY;
            colorLambda.endY = endY;
            colorLambda.alpha = alpha2;
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(value2);
        }
        Function1 onValueChange = (Function1) value2;
        // overlayEffect uses the top field, bits 28 to 30.
        int overlayChanged = ($changed & 1879048192 ^ 805306368) > 536870912 && $composer.changed(overlayEffect2) || ($changed & 805306368) == 536870912 ? 1 : 0;
        Object value3 = $composer.rememberedValue();
        if (overlayChanged != 0 || value3 == empty) {
            value3 = new PassThroughLambda((byte) 26);
            $composer.updateRememberedValue(value3);
        }
        // Unlike the disabled path, a specified color is passed as given, so its own alpha is kept
        // over the blurred backdrop.
        Modifier blurredBackground = CardUtils.background(BackdropUtils.drawBackdrop(modifier, blurState, content, onValueChange, (Function1) value3, null, null, false, 4080),
                ColorUtils.areEqual(backgroundColor, ColorDefault.UNSPECIFIED) ? ColorDefault.TRANSPARENT : backgroundColor, backgroundSource2);
        $composer.endReplaceGroup();
        return blurredBackground;
    }

    private static final Shape passThroughTopBarBody(Shape source) {
        return source;
    }

    /**
     * Unlike the texture bar, the radius here is not clamped: density 3 with the default intensity
     * 30 gives 90 on both axes. maskAlpha, startY and endY go into a single `ColorStop` for
     * `progressiveBlur`, and alpha drives the noise applied after it.
     */
    private static final Unit drawProgressiveTopBarBody(float intensity, float maskAlpha, float startY, float endY, float alpha, BackdropEffectScope scope) {
        scope.getClass();
        float density = scope.getDensity();
        BackdropEffects.progressiveBlur(scope, density * intensity, density * intensity, new ColorStop(maskAlpha, startY, endY));
        BackdropEffects.noise(scope, alpha);
        return Unit.INSTANCE;
    }

    private static final ColorOverride drawTopBarOverlayBody(ColorOverride overlay, BackdropEffectScope scope) {
        scope.getClass();
        return overlay;
    }

    /**
     * Re-runs the band composable with the saved arguments and with bit 1 set in `changed`. The
     * band then keeps these values in its defaults block instead of recomputing them, unless the
     * composer reports its defaults invalid.
     */
    private static final Unit replayTopProgressiveBlurBandBody(Backdrop blurState, Function0 content, Modifier modifier, float intensity, long backgroundColor, float maskAlpha, int changed, int defaults, Composer composer, int force) {
        TopProgressiveBlurBand_NKG1LGE(blurState, content, modifier, intensity, backgroundColor, maskAlpha, composer, RecomposeFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a full-width band whose measured height follows the top window insets, with a backdrop
     * effect and a vertical brush, and whose layer alpha comes from `content`. The composer may
     * skip the body when every argument is unchanged, and a restart scope is registered so the
     * band can be recomposed alone.
     */
    public static final void TopProgressiveBlurBand_NKG1LGE(
            Backdrop blurState,
            Function0 content,
            Modifier modifier,
            float intensity,
            long backgroundColor,
            float maskAlpha,
            Composer composer,
            int $changed,
            int $default
    ) {
        Modifier modifier3;
        blurState.getClass();
        content.getClass();
        Composer $composer = composer;
        $composer.startRestartGroup(308304277);
        int $dirty;
        // For each argument whose caller field is 0, `$dirty` asks the composer and records 4
        // (different) or 2 (same) shifted into that field; fields the caller already set are
        // copied as they are.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(blurState) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(content) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        if (modifierDefault != 0) {
            // A defaulted modifier or maskAlpha sets both bits of its field (384, 196608), so no
            // composer check is made for it.
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= ($default & 8) == 0 && $composer.changed(intensity) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= ($default & 16) == 0 && $composer.changed(backgroundColor) ? 16384 : 8192;
        }
        int maskAlphaDefault = $default & 32;
        if (maskAlphaDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer.changed(maskAlpha) ? 131072 : 65536;
        }
        // The body runs unless the same bit of all six fields is set and bit 0 is clear; in that
        // case the previous output is kept by `skipToGroupEnd`.
        if ($composer.shouldExecute(($dirty & 74899) != 74898, $dirty & 1)) {
            $composer.startDefaults();
            // Bit 1 of `$changed` marks a replay from the restart scope: the saved modifier,
            // intensity and color are kept, and only the `$dirty` fields of defaulted values are
            // cleared.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 8) != 0) {
                    // Clearing bits 10 to 12 empties the intensity field, so the later remember
                    // check asks the composer about the value.
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    $dirty &= -57345;
                }
                modifier3 = modifier;
            } else {
                // On first run, or when defaults are invalid, omitted arguments take
                // `ModifierCompanion.INSTANCE`, intensity 52, the theme background from
                // `ColorSchemeLocal.LOCAL` at alpha 0.3, and maskAlpha 80.
                modifier3 = modifierDefault != 0 ? ModifierCompanion.INSTANCE : modifier;
                if (($default & 8) != 0) {
                    $dirty &= -7169;
                    intensity = 52.0f;
                }
                if (($default & 16) != 0) {
                    backgroundColor = ColorDefault.copy(ColorScheme.background((Colors) $composer.consume(ColorSchemeLocal.LOCAL)), 0.3f);
                    $dirty &= -57345;
                }
                if (maskAlphaDefault != 0) {
                    maskAlpha = 80.0f;
                }
            }
            $composer.endDefaults();
            WeakHashMap weakHashMap = WindowCache.VIEW_CACHE;
            // Reads the top insets from `TypographyHolder.current`; they feed the layout lambda
            // below.
            WindowInsets blurState3 = TypographyHolder.current($composer).topInsets;
            List colors;
            // An unspecified color gives an empty color list; any other color is wrapped alone in
            // a `ColorHolder` list.
            if (ColorUtils.areEqual(backgroundColor, ColorDefault.UNSPECIFIED)) {
                colors = CollectionsKt.emptyList();
            } else {
                ColorHolder colorHolder = new ColorHolder();
                colorHolder.value = backgroundColor;
                VarHandle.storeStoreFence();
                colors = CollectionFactory.listOfSingle(colorHolder);
            }
            // The brush is remembered against the color list and three constants, so only a color
            // change normally rebuilds it.
            boolean brushChanged = $composer.changed(colors) | $composer.changed(0.0f) | $composer.changed(1.0f) | $composer.changed(1.0f);
            Object value = $composer.rememberedValue();
            Object empty = EmptyValue.EMPTY;
            if (brushChanged || value == empty) {
                value = new GradientBrush(colors);
                $composer.updateRememberedValue(value);
            }
            GradientBrush verticalFadeBrush = (GradientBrush) value;
            // The layout lambda is rebuilt when the insets or intensity change; intensity uses the
            // `$dirty` field, which the defaults block may have cleared.
            boolean scopeChanged = $composer.changed(blurState3) | (($dirty & 7168 ^ 3072) > 2048 && $composer.changed(intensity) || ($dirty & 3072) == 2048);
            Object value2 = $composer.rememberedValue();
            if (scopeChanged || value2 == empty) {
                BlurScopeLambda scopeLambda = new BlurScopeLambda();
                value2 = scopeLambda;
                scopeLambda.insets = blurState3;
                scopeLambda.intensity = intensity;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(value2);
            }
            Modifier modifier1 = CollectionFactory.layout(modifier3, (Function3) value2);
            // Here `content` counts as changed only when its `$dirty` field reads 32, meaning
            // `changedInstance` reported a new instance. Any other flag keeps the earlier
            // `ProgressLambda`.
            int contentChanged = ($dirty & 112) != 32 ? 0 : 1;
            Object value3 = $composer.rememberedValue();
            if (contentChanged != 0 || value3 == empty) {
                ProgressLambda progressLambda = new ProgressLambda((byte) 0);
                value3 = progressLambda;
                progressLambda.progress = content;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(value3);
            }
            Modifier fillMaxWidth = SizeUtil.graphicsLayer(modifier1, (Function1) value3);
            // The stops, clip rule and band effect are created anew on each execution, not
            // remembered. maskAlpha fills both radius fields, so the default gives 80 on each
            // axis.
            ColorStop bandStops = new ColorStop(0.0f, 1.0f, 0.5f);
            fillMaxWidth.getClass();
            verticalFadeBrush.getClass();
            ClipRule clipRule = new ClipRule((byte) 25);
            VarHandle.storeStoreFence();
            BandEffectLambda bandEffect = new BandEffectLambda();
            bandEffect.radiusX = maskAlpha;
            bandEffect.radiusY = maskAlpha;
            bandEffect.stops = bandStops;
            bandEffect.brush = verticalFadeBrush;
            VarHandle.storeStoreFence();
            BoxLayout.box(BackdropUtils.drawBackdrop(fillMaxWidth, blurState, clipRule, bandEffect, null, null, bandStops, true, 496), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
            modifier3 = modifier;
        }
        // A `null` scope means no restart is needed. Otherwise the lambda captures the resolved
        // modifier, intensity, color and maskAlpha, plus the caller's original `$changed` and
        // `$default`.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            TopBandRecompose topBandRecompose = new TopBandRecompose();
            topBandRecompose.blurState = blurState;
            topBandRecompose.content = content;
            topBandRecompose.modifier = modifier3;
            topBandRecompose.intensity = intensity;
            topBandRecompose.backgroundColor = backgroundColor;
            topBandRecompose.maskAlpha = maskAlpha;
            topBandRecompose.changed = $changed;
            topBandRecompose.defaults = $default;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(topBandRecompose);
        }
    }

    /**
     * Worked example: at density 3 with intensity 52 and a 72 px top inset, bandHeight is 156 + 72
     * = 228. Adding 60 px for 20 dp and multiplying by 1.2 gives 345.6, which is rounded to an
     * int.
     */
    private static final MeasureResult layoutTopBlurBandBody(WindowInsets insets, float intensity, MeasureScope measureScope, Measurable measurable, Constraints constraints) {
        measureScope.getClass();
        measurable.getClass();
        float topInset = insets.getTop(measureScope);
        float bandHeight = DpUtil.toPx(measureScope, intensity) + topInset;
        int bandExtent = ColumnPadding.roundToInt((DpUtil.toPx(measureScope, 20.0f) + bandHeight) * 1.2f);
        // The child is measured with constraints built from the incoming ones and bandExtent. The
        // layout itself reports the full max width and max height of the incoming constraints and
        // places the child through `DrawLambda`.
        Placeable placeable = Constraints.measure(measurable, Constraints.copy(constraints.value, 0, 0, bandExtent, bandExtent, 3));
        long viewportSize = constraints.value;
        int width = Constraints.getMaxWidth(viewportSize);
        int height = Constraints.getMaxHeight(viewportSize);
        DrawLambda placement = new DrawLambda((byte) 1);
        placement.placeable = placeable;
        VarHandle.storeStoreFence();
        return measureScope.layout(width, height, ContentAlignment.EMPTY, placement);
    }

    /**
     * Places the measured child at the top-left corner with z-index 0.
     */
    private static final Unit drawBlurredContentBody(Placeable placeable, Placeable.PlacementScope scope) {
        scope.getClass();
        scope.place(placeable, 0, 0, 0.0F);
        return Unit.INSTANCE;
    }

    /**
     * `progress` must return a `Number`, or the cast throws; its value is clamped, so 1.4 gives
     * alpha 1 and -0.2 gives alpha 0.
     */
    private static final Unit applyClampedAlphaBody(Function0 progress, GraphicsLayerScope layerScope) {
        layerScope.getClass();
        layerScope.setAlpha(IntUtils.coerceIn(((Number) progress.invoke()).floatValue(), 0.0f, 1.0f));
        return Unit.INSTANCE;
    }

}
