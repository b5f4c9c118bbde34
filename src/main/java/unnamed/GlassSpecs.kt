package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.colorControls

private fun Long.color() = Color(toULong())

private fun Color.packed() = value.toLong()

/** The rounded outline of a glass button and its radius in dp. */
class CornerSpec(@JvmField val shape: Shape, @JvmField val radius: Float)

object CornerShapes {
    @JvmStatic fun rounded(radius: Float): CornerSpec = CornerSpec(RoundedCornerShape(radius.dp), radius)
}

/** How much of the backdrop a glass surface blurs, in dp. */
class ShapeSpec(@JvmField val blurRadius: Float)

object ShapeDefaults {
    @JvmField val Default = ShapeSpec(8f)
    @JvmField val DEFAULT = Default
}

/** The glass tint over the backdrop and the saturation the backdrop is drawn with. */
class ColorSpec(@JvmField val tint: Long, @JvmField val saturation: Float) {
    companion object {
        /** The same glass with its tint at [percent] per cent opacity. */
        @JvmStatic fun scaled(colors: ColorSpec, percent: Float): ColorSpec =
            ColorSpec(colors.tint.color().copy(alpha = (percent / 100f).coerceIn(0f, 1f)).packed(), colors.saturation)
    }
}

object ColorDefaults {
    @JvmField val Light = ColorSpec(Color.White.copy(alpha = 0.3f).packed(), 1.5f)
    @JvmField val Dark = ColorSpec(Color.Black.copy(alpha = 0.3f).packed(), 1.5f)
    @JvmField val LightTint = ColorSpec(Color.White.copy(alpha = 0.5f).packed(), 1.2f)
    @JvmField val DarkTint = ColorSpec(Color(0xFF2C2C2C).copy(alpha = 0.5f).packed(), 1.2f)

    @JvmStatic fun forTheme(dark: Boolean): ColorSpec = if (dark) Dark else Light
}

/** A hairline around a glass surface. */
class BorderSpec(@JvmField val width: Float, @JvmField val color: Long)

object BorderDefaults {
    @JvmField val Primary = BorderSpec(1f, Color.White.copy(alpha = 0.2f).packed())
    @JvmField val Secondary = BorderSpec(1f, Color.Black.copy(alpha = 0.08f).packed())
    @JvmField val DEFAULT = Secondary

    @JvmStatic fun select(dark: Boolean, dark1: BorderSpec, light: BorderSpec): BorderSpec = if (dark) dark1 else light
}

/** The fill under a glass button. */
class BackgroundSpec(@JvmField val color: Long)

object BackgroundDefaults {
    @JvmField val Default = BackgroundSpec(Color.Transparent.packed())
}

/** What a top bar hands every glass button inside it through GlassTopBar.LocalGlassStyle. */
class GlassStyle {
    @JvmField var searchState: Backdrop? = null
    @JvmField var colors: ColorSpec? = null
    @JvmField var disabledColors: ColorSpec? = null
    @JvmField var enabled: Boolean = false
    @JvmField var alpha: Float = 1f
    @JvmField var alphaState: androidx.compose.runtime.State<*>? = null
    @JvmField var animation: androidx.compose.runtime.State<*>? = null
    @JvmField var selected: Boolean = false
    @JvmField var shape: ShapeSpec? = null
    @JvmField var size: Float = 44f
    @JvmField var corner: CornerSpec? = null
    @JvmField var color: Long = 0L
    @JvmField var border: BorderSpec? = null
    @JvmField var background: BackgroundSpec? = null
}

private fun DrawScope.drawBorder(corner: CornerSpec, border: BorderSpec) {
    drawOutline(corner.shape.createOutline(size, layoutDirection, this), border.color.color(), style = Stroke(border.width.dp.toPx()))
}

object GlassModifiers {
    /** Clips to the corner and fills it with the background at the alpha [alpha] returns. */
    @JvmStatic fun buttonSurface(modifier: Modifier, corner: CornerSpec, background: BackgroundSpec, alpha: () -> Any?): Modifier =
        modifier.clip(corner.shape).drawBehind {
            drawRect(background.color.color(), alpha = ((alpha() as? Number)?.toFloat() ?: 1f).coerceIn(0f, 1f))
        }

    /** The backdrop drawn through [corner], blurred by [shape], in [colors], with the border while [selected]. */
    @JvmStatic fun glass(
        modifier: Modifier, backdrop: Backdrop, corner: CornerSpec, shape: ShapeSpec, alpha: Float, colors: ColorSpec,
        border: BorderSpec?, selected: Boolean, flag: Boolean, defaults: Int,
    ): Modifier = glassTinted(modifier, backdrop, corner, shape, alpha, colors, null, border, selected)

    /** Like [glass], with [tint]'s colour laid over the glass. */
    @JvmStatic fun glassTinted(
        modifier: Modifier, backdrop: Backdrop, corner: CornerSpec, shape: ShapeSpec, alpha: Float, colors: ColorSpec,
        tint: ColorSpec?, border: BorderSpec?, selected: Boolean,
    ): Modifier = modifier.drawBackdrop(
        backdrop = backdrop,
        shape = { corner.shape },
        effects = {
            colorControls(saturation = colors.saturation)
            blur(shape.blurRadius.dp)
        },
        onDrawSurface = {
            drawRect(colors.tint.color(), alpha = alpha.coerceIn(0f, 1f))
            if (tint != null) drawRect(tint.tint.color(), alpha = alpha.coerceIn(0f, 1f))
            if (selected && border != null) drawBorder(corner, border)
        },
    )
}

/** The colours of a glass panel. */
class GlassColors(@JvmField val tint: Long)

object GlassColorDefaults {
    @JvmField val DEFAULT = GlassColors(Color.White.copy(alpha = 0.3f).packed())
    @JvmField val DARK = GlassColors(Color.Black.copy(alpha = 0.3f).packed())

    @JvmStatic fun forTheme(dark: Boolean): GlassColors = if (dark) DARK else DEFAULT
}

/** The highlight brush of a glass panel. */
class GlassBrush(@JvmField val brush: Brush)

object GlassBrushDefaults {
    @JvmField val DEFAULT = GlassBrush(SolidColor(Color.White.copy(alpha = 0.1f)))
    @JvmField val DARK = GlassBrush(SolidColor(Color.White.copy(alpha = 0.05f)))

    @JvmStatic fun forTheme(dark: Boolean): GlassBrush = if (dark) DARK else DEFAULT
}

object SurfaceUtil {
    /**
     * A glass panel: [border] drawn first, then the backdrop through [shape] blurred by [spec] and
     * tinted by [colors], with [brush] over it.
     */
    @JvmStatic fun glassSurface(
        modifier: Modifier, backdrop: Backdrop?, shape: Shape, spec: ShapeSpec, elevation: Float, colors: GlassColors,
        brush: GlassBrush, borderSpec: BorderSpec, flag: Boolean, border: Modifier, defaults: Int,
    ): Modifier {
        val panel = modifier.then(border).clip(shape)
        val glass = if (backdrop == null) panel else panel.drawBackdrop(backdrop, { shape }, { blur(spec.blurRadius.dp) })
        return glass.background(colors.tint.color()).background(brush.brush)
    }
}
