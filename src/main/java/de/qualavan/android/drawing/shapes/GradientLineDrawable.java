/*
 * Draws the inherited gradient first, then an optional translucent white band over the upper half,
 * then lines along the top and bottom edges. Positions come from the canvas clip bounds, not from
 * the drawable's own bounds. Both paints are built once in the constructor and reused on every
 * draw.
 */
package de.qualavan.android.drawing.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * Gradient background with optional lines at the top and bottom and an optionally brightened upper half.
 */
public class GradientLineDrawable extends GradientDrawable {
    private int strokeWidth;
    private boolean fillEnabled;
    private Paint linePaint;
    private Paint fillPaint;
    public GradientLineDrawable(Orientation o, int[] colors, int lineColor, int lineWidth, boolean fillEnabled) {
        super(o, colors);
        this.strokeWidth = lineWidth;
        this.fillEnabled = fillEnabled;
        linePaint = new Paint();
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(lineColor);
        fillPaint=new Paint();
        fillPaint.setColor(Color.WHITE);
        // Alpha 25 of 255 gives roughly a 10% white wash that lightens the gradient.
        fillPaint.setAlpha(25);
    }
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (fillEnabled) {
            final int right = canvas.getClipBounds().right;
            final int left = canvas.getClipBounds().left;
            final int width = right - left;

            final int bottom = canvas.getClipBounds().bottom;
            final int top = canvas.getClipBounds().top;
            // Half the clip height, measured from the top: with a clip from 10 to 110, centerY is
            // 50 and the band ends at 60.
            final int centerY = (bottom - top) / 2;
            canvas.drawRect(new Rect(canvas.getClipBounds().left, canvas.getClipBounds().top, left + width, top + centerY), fillPaint);
        }
        // A line width of 0 or less skips both lines.
        if (strokeWidth > 0) {
            canvas.drawLine(canvas.getClipBounds().left, canvas.getClipBounds().top,
                    canvas.getClipBounds().right, canvas.getClipBounds().top, linePaint);
            // The top line is centered on the top edge, so part of it lies outside the clip. The
            // bottom line is raised by half the stroke so that all of it stays inside: a width of
            // 4 puts it at bottom-2, covering bottom-4 to bottom.
            canvas.drawLine(canvas.getClipBounds().left, canvas.getClipBounds().bottom-(strokeWidth/2),
                    canvas.getClipBounds().right, canvas.getClipBounds().bottom-(strokeWidth/2), linePaint);
        }
    }
}
