/*
 * Builds a shape whose outline covers only a band at the top of the layout: the full width,
 * bandHeight dp tall, with its two upper corners rounded.
 */
package dev.dsh.miuixbrowser;

import unnamed.d02;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ShapeCalls;

public final class TopBandShape implements d02 {
   public static final int $stable = 0;
   private final float bandHeight;
   private final float topCornerRadius;

   private TopBandShape(float bandHeight, float topCornerRadius) {
      this.bandHeight = bandHeight;
      this.topCornerRadius = topCornerRadius;
   }

   @Override
   public Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
      // Size packs the width as float bits in its high 32 bits and the height in its low 32; dp
      // values are scaled to pixels, and the band is capped at the height.
      float band = this.bandHeight * density.getDensity();
      float height = Float.intBitsToFloat((int)(size & 4294967295L));
      if (band > height) {
         band = height;
      }

      float r = this.topCornerRadius * density.getDensity();
      float width = Float.intBitsToFloat((int)(size >> 32));
      float halfWidth = width / 2.0F;
      // The radius is capped at half the width and half the band, e.g. band 40 dp and radius 24 dp
      // at density 2 give a band of 80 px and a radius of 40 px.
      if (r > halfWidth) {
         r = halfWidth;
      }

      float halfBand = band / 2.0F;
      if (r > halfBand) {
         r = halfBand;
      }

      Path path = AndroidPath_androidKt.Path();
      // only the top corners are rounded
      long topLeft = (long)Float.floatToRawIntBits(r) << 32 | Float.floatToRawIntBits(r) & 4294967295L;
      long topRight = (long)Float.floatToRawIntBits(r) << 32 | Float.floatToRawIntBits(r) & 4294967295L;
      // Both top corners get radius r on each axis; the two bottom corners get zero and stay
      // square.
      ShapeCalls.addRoundRect(path, 0.0F, 0.0F, width, band, topLeft, topRight, 0L, 0L);
      return new Outline.Generic(path);
   }

   public TopBandShape(float bandHeight, float topCornerRadius, DefaultConstructorMarker marker) {
      this(bandHeight, topCornerRadius);
   }
}
