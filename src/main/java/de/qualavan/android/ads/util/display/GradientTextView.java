/*
 * Paints TextView text with a vertical linear gradient spanning the view height. The gradient is
 * built in onLayout from the two colors given to setGradientColors, or from white to black
 * otherwise. Colors must be set before a layout pass that reports a change, or they are not
 * applied.
 */
package de.qualavan.android.ads.util.display;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {

    private int[] gradientColors;

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        // The passed defStyle is ignored and -1 is used instead. The red text color only shows
        // until a layout pass installs the shader.
        super(context, attrs, -1);
        this.setTextColor(Color.RED);
    }

    public GradientTextView(Context context) {
        super(context, null, -1);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The gradient spans 0 to the current height, so it is rebuilt only when bounds change.
        // Calling setGradientColors afterwards takes effect at the next changed layout.
        if (changed) {
            // A null array, or an array of any length other than 2, falls back to white to black.
            if (gradientColors != null && gradientColors.length == 2) {
                Shader textShader = new LinearGradient(0, 0, 0, this.getHeight(), gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP);
                this.getPaint().setShader(textShader);
            } else {
                Shader textShader = new LinearGradient(0, 0, 0, this.getHeight(), Color.WHITE,
                        Color.BLACK, Shader.TileMode.CLAMP);
                this.getPaint().setShader(textShader);
            }
        }
    }

}
