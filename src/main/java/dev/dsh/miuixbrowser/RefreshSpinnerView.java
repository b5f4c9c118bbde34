/*
 * Draws a small rotating refresh icon: a 280-degree arc with a filled arrowhead at its open end,
 * both in the same colour. setProgress stores a value and requests a redraw, and onDraw turns that
 * value into a rotation about the view centre. Driving progress from 0 to 1 spins the icon through
 * one full turn. All sizes are multiplied by the screen density so they stay constant in dp.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class RefreshSpinnerView extends View {
    private float progress;
    private final float density;
    private final Paint stroke;
    private final Paint fill;
    private final Path arrow;
    public static final int $stable = 8;

    public RefreshSpinnerView(Context context) {
        super(context);
        Paint paint;

        Paint fillPaint;

        context.getClass();
        this.density = getResources().getDisplayMetrics().density;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the stroke is 2dp wide with round caps.
        paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f * this.density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(-12878337);
        this.stroke = paint;
        fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-12878337);
        this.fill = fillPaint;
        this.arrow = new Path();
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.getClass();
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        // A 6.5dp radius makes the icon about 13dp across plus stroke; it is centred in the view,
        // not scaled to it.
        float rr = 6.5f * this.density;
        canvas.save();
        // Progress 0.25 rotates 90 degrees clockwise; values above 1 keep turning.
        canvas.rotate(this.progress * 360.0f, cx, cy);
        RectF arcRect = new RectF(cx - rr, cy - rr, cx + rr, cy + rr);
        // Starts at 12 o'clock and sweeps 280 degrees clockwise, ending at 190 degrees and leaving
        // an 80-degree gap.
        canvas.drawArc(arcRect, -90.0f, 280.0f, false, this.stroke);
        // Arrowhead sits at the end of the arc (190 degrees)
        float tipX = cx - 0.9848077f * rr;
        float tipY = cy - 0.17364818f * rr;
        this.arrow.reset();
        // The first point is the arrow's apex; the next two sit symmetrically on either side of
        // the tip, so the tip lies mid-base of the triangle.
        this.arrow.moveTo(tipX + (0.62513345f * this.density), tipY - (3.5453076f * this.density));
        this.arrow.lineTo(tipX - (3.1513848f * this.density), tipY - (0.5556742f * this.density));
        this.arrow.lineTo(tipX + (3.1513848f * this.density), tipY + (0.5556742f * this.density));
        this.arrow.close();
        canvas.drawPath(this.arrow, this.fill);
        // Undoes the rotation so later drawing on this canvas is unaffected.
        canvas.restore();
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
