/*
 * Checks the drawing helpers by rendering into real bitmaps: each drawable is drawn onto an
 * ARGB_8888 canvas of a given size and single pixels are read back. Other tests cover unit
 * conversion and colour packing, the layer insets of the shadow drawables, the gradient text
 * view's shader after layout, aspect-ratio fitting, bitmap scaling, and that the two search-query
 * encoders agree.
 */
package de.qualavan.android.ads.util.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;

import de.qualavan.android.ads.CommonUtils;
import de.qualavan.android.ads.util.GlobalUtils;
import de.qualavan.android.drawing.shapes.BubbleDrawable;
import de.qualavan.android.drawing.shapes.GradientLineDrawable;
import de.qualavan.android.drawing.shapes.ScaledBitmapDrawable;
import de.qualavan.android.drawing.shapes.ShadowDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Canvas drawing actually rasterise, which every pixel check here
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayHelpersTest {

    /**
     * Bounds have to be set before drawing, since a drawable paints within its bounds; the result
     * is a width by height bitmap.
     */
    private static Bitmap draw(final Drawable drawable, final int width, final int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void convertsUnitsAndPacksColours() {
        final DisplayMetrics metrics = new DisplayMetrics();
        // At 480 dpi the scale is 3: 10 dp gives 30 px, and 31 px gives 10 dp, so 10.33 is brought
        // down to a whole 10.
        metrics.densityDpi = 480;
        assertEquals(30, DrawableUtils.dipToPx(10, metrics));
        assertEquals(10, DrawableUtils.pxToDip(31, metrics));
        // At 240 dpi the scale is 1.5, so 10 dp gives 15 px.
        metrics.densityDpi = 240;
        assertEquals(15, DrawableUtils.dipToPx(10, metrics));
        // Alpha is fixed at 255, so red 255, green 128 and blue 0 pack to 0xFFFF8000.
        assertEquals(0xFFFF8000, DrawableUtils.argb(255, 128, 0));
    }

    @Test
    public void shadowLayersAreInsetBehindTheGradient() {
        // With size 10 the back layer is inset 10 on the left and top and 5 on the right and
        // bottom, which shifts it down and right; the front layer is inset 5 on every side.
        final LayerDrawable shadow = (LayerDrawable) DrawableUtils.createShadowDrawable(10, Color.WHITE, Color.GRAY, Color.BLACK);
        assertEquals(2, shadow.getNumberOfLayers());
        assertInsets(shadow, 0, 10, 10, 5, 5);
        assertInsets(shadow, 1, 5, 5, 5, 5);

        final Drawable content = new ColorDrawable(Color.RED);
        // The content becomes a third layer with the same 5 px inset as the gradient, and it is
        // the very object passed in.
        final LayerDrawable shadowed = (LayerDrawable) DrawableUtils.createShadowedDrawable(10, Color.WHITE, Color.GRAY, Color.BLACK, content);
        assertEquals(3, shadowed.getNumberOfLayers());
        assertInsets(shadowed, 0, 10, 10, 5, 5);
        assertInsets(shadowed, 2, 5, 5, 5, 5);
        assertSame(content, shadowed.getDrawable(2));
    }

    /**
     * Compares all four insets of one layer, in the order left, top, right, bottom.
     */
    private static void assertInsets(final LayerDrawable layers, final int index, final int left, final int top, final int right, final int bottom) {
        assertEquals(left, layers.getLayerInsetLeft(index));
        assertEquals(top, layers.getLayerInsetTop(index));
        assertEquals(right, layers.getLayerInsetRight(index));
        assertEquals(bottom, layers.getLayerInsetBottom(index));
    }

    @Test
    public void shapesDrawIntoABitmap() {
        final Context context = RuntimeEnvironment.getApplication();
        final Bitmap bubble = draw(new BubbleDrawable(context), 200, 100);
        // With alpha ignored the bubble's centre is black; its alpha of 225 shows the bubble is
        // drawn partly transparent.
        assertEquals(Color.BLACK, bubble.getPixel(100, 50) | 0xFF000000);
        assertEquals(225, Color.alpha(bubble.getPixel(100, 50)));

        final Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The 10 by 10 red bitmap drawn with factor 0.5 into 200 by 100 covers the centre but
        // leaves (20, 10) transparent, so it does not fill the bounds.
        final Bitmap scaled = draw(new ScaledBitmapDrawable(context.getResources(), red, 0.5f), 200, 100);
        assertEquals(Color.RED, scaled.getPixel(100, 50));
        assertEquals(0, scaled.getPixel(20, 10));

        // The pixel at (5, 5) stays transparent while the centre is red, so the bitmap is drawn
        // inset from the edge.
        final Bitmap shadow = draw(new ShadowDrawable(red, 5, 10), 100, 100);
        assertEquals(0, shadow.getPixel(5, 5));
        assertEquals(Color.RED, shadow.getPixel(50, 50));
    }

    @Test
    public void gradientLinesAreDrawnOnlyForAPositiveWidth() {
        // A white-to-white gradient makes any line pixel stand out: with width 4 the top and
        // bottom rows are blue and the middle row white.
        final int[] white = { Color.WHITE, Color.WHITE };
        final Bitmap lined = draw(new GradientLineDrawable(GradientDrawable.Orientation.TOP_BOTTOM, white, Color.BLUE, 4, false), 50, 50);
        assertEquals(Color.BLUE, lined.getPixel(25, 0));
        assertEquals(Color.BLUE, lined.getPixel(25, 49));
        assertEquals(Color.WHITE, lined.getPixel(25, 25));

        // With width 0 no line is drawn, so the edge rows stay white.
        final Bitmap plain = draw(new GradientLineDrawable(GradientDrawable.Orientation.TOP_BOTTOM, white, Color.BLUE, 0, false), 50, 50);
        assertEquals(Color.WHITE, plain.getPixel(25, 0));
        assertEquals(Color.WHITE, plain.getPixel(25, 49));
    }

    @Test
    public void gradientTextViewShadesItsTextOnLayout() {
        final GradientTextView view = new GradientTextView(RuntimeEnvironment.getApplication());
        view.setText("Hello");
        view.setGradientColors(new int[] { Color.RED, Color.BLUE });
        // Measuring and laying out is what must give the paint its gradient shader; the final draw
        // only has to complete without throwing.
        view.measure(200, 50);
        view.layout(0, 0, 200, 50);
        assertNotNull(view.getPaint().getShader());
        final Bitmap bitmap = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
    }

    @Test
    public void fitsAspectRatios() {
        // A 200 by 100 box fitted to 1:1 keeps the smaller side, giving 100 by 100; a 100 by 200
        // box fitted to 16:9 keeps the width and gets a height of 56, from 100 × 9 / 16 = 56.25.
        assertEquals(new PointF(100, 100), BitmapUtils.fitAspectRatio(new PointF(200, 100), new PointF(1, 1)));
        assertEquals(new PointF(100, 56), BitmapUtils.fitAspectRatio(new PointF(100, 200), new PointF(16, 9)));
        final PointF target = new PointF(4, 3);
        // When the box already has the target ratio the target object itself comes back; a zero
        // side gives null.
        assertSame(target, BitmapUtils.fitAspectRatio(new PointF(4, 3), target));
        assertNull(BitmapUtils.fitAspectRatio(new PointF(0, 100), new PointF(1, 1)));
    }

    @Test
    public void scalesBitmapsKeepingTheirShape() {
        final Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // Scaling 200 by 100 to height 50 halves the width to 100.
        final Bitmap toHeight = BitmapUtils.scaleToHeight(wide, 50);
        assertEquals(100, toHeight.getWidth());
        assertEquals(50, toHeight.getHeight());

        // Fitting into 300 by 300 brings the wider side to 300 and the height to 150 by the 2:1
        // ratio, so the bitmap is scaled up.
        final Bitmap fitted = BitmapUtils.scaleToFit(wide, new PointF(300, 300));
        assertEquals(300, fitted.getWidth());
        assertEquals(150, fitted.getHeight());
    }

    @Test
    public void encodesSearchQueries() {
        // Both encoders must lowercase, join words with plus signs and leave an empty string
        // empty.
        final String[][] cases = { { "Hat", "hat" }, { "Red Summer Dress", "red+summer+dress" }, { "", "" } };
        for (final String[] c : cases) {
            assertEquals(c[1], CommonUtils.encodeSearchQuery(c[0]));
            assertEquals(c[1], GlobalUtils.encodeKeywords(c[0]));
        }
    }
}
