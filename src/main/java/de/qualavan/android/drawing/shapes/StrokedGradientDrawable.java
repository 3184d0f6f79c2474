/*
 * Builds a gradient from an orientation and colors, adding rounded corners and a stroke only when
 * the radius is positive.
 */
package de.qualavan.android.drawing.shapes;

import android.graphics.drawable.GradientDrawable;

public class StrokedGradientDrawable extends GradientDrawable {
    public StrokedGradientDrawable(float radius, Orientation orientation, int[] gradient, int strokeColor, int lineWidth) {
        super(orientation, gradient);
        // With a radius of 0 or less, the stroke color and width are ignored, so the gradient
        // stays square and unbordered.
        if(radius > 0){
            this.setCornerRadius(radius);
            this.setStroke(lineWidth, strokeColor);
        }
    }
}
