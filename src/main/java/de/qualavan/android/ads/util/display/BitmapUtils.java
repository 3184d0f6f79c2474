package de.qualavan.android.ads.util.display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Bitmap scaling utilities.
 */
public class BitmapUtils {

    /**
     * Utility to calculate aspect ratio for given point
     *
     * @param p
     * @return width/height
     */
    public static float aspectRatio(PointF p) {
        // A zero y gives an infinite or NaN ratio rather than an exception, because this is float
        // division.
        return p.x / p.y;
    }

    /**
     * Resize bitmap to match the new height. The width is the new height times the bitmap's aspect ratio.
     */
    public static Bitmap scaleToHeight(Bitmap b, int newHeight) {
        float ratio = aspectRatio(new PointF(b.getWidth(), b.getHeight()));
        int height = newHeight;
        int width = (int) (newHeight * ratio);
        // Filtering is used only when enlarging. Downscaling and equal height use
        // nearest-neighbour sampling.
        boolean filter = newHeight > b.getHeight();
        return Bitmap.createScaledBitmap(b, width, height, filter);
    }

    /**
     * Scale a bitmap to the given target dimension
     */
    public static Bitmap renderScaled(Bitmap b, PointF dimension) {
        Bitmap result = Bitmap.createBitmap((int) dimension.x, (int) dimension.y, Bitmap.Config.ARGB_8888);
        float scaleX = dimension.x / b.getWidth();
        float scaleY = dimension.y / b.getHeight();
        float centerX = dimension.x / 2;
        float centerY = dimension.y / 2;
        Matrix m = new Matrix();
        // Scaling is about the output centre. The bitmap drawn centred there is stretched to fill
        // the whole output. For example, a 100x100 bitmap into 200x100 is drawn at
        // (50,0)-(150,100), then scaled 2x about (100,50) to (0,0)-(200,100).
        m.setScale(scaleX, scaleY, centerX, centerY);
        Canvas canvas = new Canvas(result);
        canvas.setMatrix(m);
        canvas.drawBitmap(b, centerX - b.getWidth() / 2, centerY - b.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * trade width for height or vice versa
     *
     * @param src    original dimension
     * @param target target dimension
     * @return dimension within src that has the target's aspect ratio, the target itself if both are equal,
     * or null if any coordinate is zero
     */
    public static PointF fitAspectRatio(PointF src, PointF target) {
        if (src.x == 0 || src.y == 0 || target.x == 0 || target.y == 0) return null;
        // Returns the same target object, not a copy.
        if (src.equals(target)) return target;
        float ratio = aspectRatio(src);
        float targetRatio = aspectRatio(target);
        float h, w;
        // The source is wider than the target, so the height is kept and the width shrinks. For
        // example, src 200x100 with target 1:1 gives 100x100. Src 100x200 with target 16:9 keeps
        // width 100 and gives height round(100/1.78)=56.
        if (ratio > targetRatio) {
            h = src.y;
            w = Math.round(src.y * targetRatio);
        } else {
            w = src.x;
            h = Math.round(src.x / targetRatio);
        }
        return new PointF(w, h);
    }

    /**
     * Resize a bitmap to fit into a given size
     */
    public static Bitmap scaleToFit(Bitmap b, PointF size) {
        final PointF fitted = fitAspectRatio(size, new PointF(b.getWidth(), b.getHeight()));
        return renderScaled(b, fitted);
    }
}
