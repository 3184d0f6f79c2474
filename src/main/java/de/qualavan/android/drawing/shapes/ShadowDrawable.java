/*
 * Draws a bitmap inside a rounded rectangle inset from the drawable's bounds, with a radial
 * darkening laid over it. The constructor installs a plain bitmap shader. onBoundsChange computes
 * the inset rectangle and replaces the shader with a composition of the bitmap and the gradient.
 * Until bounds are set, the rectangle is empty and draw paints nothing. setAlpha and
 * setColorFilter act on the same paint.
 */
package de.qualavan.android.drawing.shapes;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable {
    private final Paint paint;
    private final BitmapShader bitmapShader;
    private final RectF bounds = new RectF();
    private final float radius;
    private final int inset;
    /**
     * Stops at 0, 0.7 and 1: transparent from the center to 70% of the radius, then fading to
     * semi-transparent black at the rim.
     */
    private int[] gradientColors = new int[]{0, 0x00000000, 0x7F000000};

    private static final boolean ENABLED = true;

    public ShadowDrawable(Bitmap bitmap, float radius, int size) {
        this.radius = radius;
        // CLAMP repeats the edge pixels when the rectangle is larger than the bitmap, which is
        // drawn unscaled from the origin.
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        inset = size;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Uses width and height rather than left and top, so the rectangle is in local
        // coordinates. With bounds 100x80 and inset 10, it is (10,10)-(90,70).
        this.bounds.set(inset, inset, bounds.width() - inset, bounds.height() - inset);
        // The center y is divided by 0.7 because the local matrix below scales y by 0.7, mapping
        // it back onto the true center. With centerX 50 and centerY 40, the ellipse is centered at
        // (50,40) with radii 65 and 45.5.
        RadialGradient radialGradient = new RadialGradient(this.bounds.centerX(), (this.bounds.centerY() * 1F / 0.7F),
                (this.bounds.centerX() * 1.3F), gradientColors, new float[]{0F, .7F, 1F}, Shader.TileMode.CLAMP);
        Matrix shaderMatrix = new Matrix();
        shaderMatrix.setScale(1F, 0.7F);
        radialGradient.setLocalMatrix(shaderMatrix);
        // SRC_OVER puts the gradient, the source, over the bitmap, the destination.
        paint.setShader(new ComposeShader(bitmapShader, radialGradient, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
