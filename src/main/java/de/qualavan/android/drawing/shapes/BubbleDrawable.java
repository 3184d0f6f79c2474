/*
 * Paints a rounded rectangle that fills the whole canvas: a nearly opaque black fill, then a gray
 * 3 dp outline on the same path. The radii and the stroke width are converted from dp on every
 * draw, using the display metrics of the context passed to the constructor.
 */
package de.qualavan.android.drawing.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.PaintDrawable;

import de.qualavan.android.ads.util.display.DrawableUtils;

public class BubbleDrawable extends PaintDrawable {
    private Context context;

    public BubbleDrawable(Context context) {
        this.context = context;
    }


    @Override
    public void draw(Canvas canvas) {
        // fill canvas
        int roundRadius = DrawableUtils.dipToPx(10, context.getResources().getDisplayMetrics());
        // This is the corner radius used for the path: 20 dp, which is 40 px at 320 dpi.
        int roundRadius2 = DrawableUtils.dipToPx(20, context.getResources().getDisplayMetrics());
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        Path path = new Path();
        path.addRoundRect(rectF, roundRadius2, roundRadius2, Path.Direction.CW);
        Paint paint = new Paint();
        paint.setAntiAlias(true); // make path skip jaggies
        paint.setColor(Color.BLACK);
        // Alpha 225 of 255 lets a little of what lies behind show through the fill.
        paint.setAlpha(225);
        canvas.drawPath(path, paint);
        paint.setColor(Color.GRAY);
        paint.setAlpha(255);
        // The stroke is centered on the path, which lies on the canvas edge, so about half of its
        // width falls outside the canvas.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DrawableUtils.dipToPx(3, context.getResources().getDisplayMetrics()));
        canvas.drawPath(path, paint);
    }
}
