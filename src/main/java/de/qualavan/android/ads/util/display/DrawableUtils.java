/*
 * Converts colors and density units and builds background drawables. The two shadow builders stack
 * a blurred rounded rectangle under a two-color top-to-bottom gradient made by roundedGradient,
 * and one of them also adds a caller's drawable on top, all in a LayerDrawable. createLineDrawable
 * hands its arguments straight to GradientLineDrawable.
 */
package de.qualavan.android.ads.util.display;

import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import de.qualavan.android.drawing.shapes.GradientLineDrawable;
import de.qualavan.android.drawing.shapes.StrokedGradientDrawable;

/**
 * Color, unit conversion and drawable creation helpers.
 */
public class DrawableUtils {
    public static int argb(int r, int g, int b) {
        // Alpha is fixed at 255, so the color is opaque, and each channel is expected in 0..255:
        // argb(255, 128, 0) gives 0xFFFF8000.
        return 255 << 24 | r << 16 | g << 8 | b;
    }

    public static int dipToPx(int dp, Resources res) {
        // Uses the framework's dp conversion with the given display metrics and truncates the
        // result toward zero.
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
        return (int) px;
    }
    public static int dipToPx(int dp, DisplayMetrics disp){
        // Scales against the 160 dpi baseline and truncates: at 240 dpi, 10 dp gives 15 px.
        float px=dp* (disp.densityDpi / 160f);
        return (int) px;
    }
    public static int pxToDip(int px, DisplayMetrics disp){
        // Inverse of the conversion above, also truncating: at 240 dpi, 15 px gives 10 dp and 16
        // px gives 10.67, which becomes 10.
        float dp=px/ (disp.densityDpi / 160f);
        return (int) dp;
    }

    public static Drawable roundedGradient(float radius, int start, int end, int border){
        // The border is 2 px wide. With a radius of 0 or less, StrokedGradientDrawable sets
        // neither corners nor stroke, so the border color has no effect.
        return new StrokedGradientDrawable(radius, GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{start, end}, border, 2);
    }

    public static Drawable createShadowedDrawable(float shadowRadius, int gradientStart, int gradientEnd, int border, Drawable drawable){
        final Drawable gradientDrawable=roundedGradient(shadowRadius, gradientStart, gradientEnd, border);

        // Eight values, one x and one y radius for each of the four corners; no inner rectangle is
        // given, so the whole shape is filled.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(
                new float[] {shadowRadius, shadowRadius,
                        shadowRadius, shadowRadius,
                        shadowRadius, shadowRadius,
                        shadowRadius, shadowRadius}, null, null));
        // Blurs the shape's edges by 5 px so it reads as a soft shadow.
        shapeDrawable.getPaint().setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));

        LayerDrawable layerDrawable=new LayerDrawable(new Drawable[]{shapeDrawable, gradientDrawable, drawable});
        // Layers are drawn in array order, so the shadow is at the bottom. It shares the
        // gradient's right and bottom edges but starts 5 px further in at the left and top, so its
        // blur shows mostly past the lower right.
        layerDrawable.setLayerInset(0, 10, 10, 5, 5);
        layerDrawable.setLayerInset(1, 5, 5, 5, 5);
        // The caller's drawable gets the same bounds as the gradient and is drawn over it.
        layerDrawable.setLayerInset(2, 5, 5, 5, 5);
        return layerDrawable;
    }

    /**
     * Same layering as createShadowedDrawable, but without a content layer.
     */
    public static Drawable createShadowDrawable(float radius, int gradientStart, int gradientEnd, int border) {
        final Drawable gradientDrawable=roundedGradient(radius, gradientStart, gradientEnd, border);

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(
                new float[] {radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius}, null, null));
        shapeDrawable.getPaint().setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));

        LayerDrawable layerDrawable=new LayerDrawable(new Drawable[]{shapeDrawable, gradientDrawable});
        layerDrawable.setLayerInset(0, 10, 10, 5, 5);
        layerDrawable.setLayerInset(1, 5, 5, 5, 5);
        return layerDrawable;
    }

    /**
     * Create a drawable that fills the space with a gradient, draws lines at the top and bottom if the line width
     * is positive and optionally brightens the upper half.
     */
    public static Drawable createLineDrawable(int start, int end, int lineColor, int lineWidth, boolean uppermost) {
        return new GradientLineDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{start, end}, lineColor, lineWidth, uppermost);
    }
}
