package dev.dsh.miuixbrowser;

import unnamed.d02;
import unnamed.gs1;
import unnamed.h8;
import unnamed.j8;
import unnamed.lg1;
import unnamed.og1;
import unnamed.t10;
import unnamed.zu0;
import unnamed.zz;

public final class TopBandShape implements d02 {
   public static final int $stable = 0;
   private final float bandHeight;
   private final float topCornerRadius;

   private TopBandShape(float bandHeight, float topCornerRadius) {
      this.bandHeight = bandHeight;
      this.topCornerRadius = topCornerRadius;
   }

   @Override
   public og1 createOutline_Pq9zytI(long size, zu0 layoutDirection, t10 density) {
      float band = density.H(this.bandHeight);
      float height = Float.intBitsToFloat((int)(size & 4294967295L));
      if (band > height) {
         band = height;
      }

      float r = density.H(this.topCornerRadius);
      float width = Float.intBitsToFloat((int)(size >> 32));
      float halfWidth = width / 2.0F;
      if (r > halfWidth) {
         r = halfWidth;
      }

      float halfBand = band / 2.0F;
      if (r > halfBand) {
         r = halfBand;
      }

      h8 path = j8.a();
      // only the top corners are rounded
      long topLeft = (long)Float.floatToRawIntBits(r) << 32 | Float.floatToRawIntBits(r) & 4294967295L;
      long topRight = (long)Float.floatToRawIntBits(r) << 32 | Float.floatToRawIntBits(r) & 4294967295L;
      h8.b(path, new gs1(0.0F, 0.0F, width, band, topLeft, topRight, 0L, 0L));
      return new lg1(path);
   }

   public TopBandShape(float bandHeight, float topCornerRadius, zz marker) {
      this(bandHeight, topCornerRadius);
   }
}
