package de.qualavan.android.apps.fashion.stylewetter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import de.qualavan.android.ads.util.display.DrawableUtils;

/**
 * Draws one dot per page as a horizontally and vertically centred row, with the dot at currentPage
 * in the active colour.
 */
public class PageIndicator extends View {


	private static final String TAG = "PageIndicator";

	private float dotRadius;

	private int dotSpacing;

	private int pageCount;

	private int currentPage;

	private Paint activePaint = new Paint();
	private Paint inactivePaint;


	public PageIndicator(final Context context, final AttributeSet attrs) {
		// Dot sizes are set only here, after the delegated constructor runs. A view built with the
		// three-argument constructor keeps radius and spacing at 0.
		this(context, attrs, 0);

		DisplayMetrics display = context.getResources().getDisplayMetrics();
		this.dotRadius = DrawableUtils.dipToPx(5, display);
		this.dotSpacing = DrawableUtils.dipToPx(10, display);


	}

	/**
	 * Creates an empty {@link PageIndicator}.
	 *
	 * @param defStyle the default style
	 */
	public PageIndicator(final Context context, final AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		activePaint.setColor(Color.argb(1, 241, 137, 50));
		activePaint.setAntiAlias(true);
		// setAlpha must follow setColor, because setColor also replaces the alpha; the alpha of 1
		// given to argb ends up fully opaque.
		activePaint.setAlpha(255);

		inactivePaint = new Paint();
		inactivePaint.setColor(Color.argb(1, 227, 218, 211));
		inactivePaint.setAntiAlias(true);
		inactivePaint.setAlpha(255);


	}
	
	/**
	 * Returns the width needed to draw all dots.
	 *
	 * @return the minimum width this View needs in order to be drawable
	 */
	private int getContentWidth() {
		if (pageCount == 0) {
			return 0;
		}
		else {
			// Dots plus the gaps between them: 3 pages with radius 10 and spacing 20 give 3 * 20 +
			// 2 * 20 = 100 px.
			return (int)(pageCount * dotRadius * 2 + (pageCount - 1) * dotSpacing);
		}
	}

	/**
	 * Sets the number of dots in this PageControl.
	 *
	 * @param numPages the number of dots to draw
	 * @throws IllegalArgumentException if numPages <= 0
	 */
	public void setPageCount(final int numPages) {

		if (numPages <= 0) {
			throw new IllegalArgumentException("numPages must be positive");
		}

		pageCount = numPages;

		invalidate();
	}

	/**
	 * Sets the index of the selected page.
	 *
	 * @param currentPage the index of the enabled dot
	 * @throws IllegalArgumentException 
	 *    if currentPage is < 0 or >= the total number of dots in this control
	 */
	public void setCurrentPage(final int currentPage) {
		// While pageCount is still 0, every index throws, so setPageCount must be called first.
		if (currentPage < 0 || currentPage >= pageCount) {
			throw new IllegalArgumentException("currentPage parameter out of bounds");
		}

		// Redraws only on an actual change.
		if (this.currentPage != currentPage) {
			this.currentPage = currentPage;

			invalidate();
		}
	}

	/**
	 * Draws the disabled and/or enabled ovals.
	 *
	 * @param canvas canvas on which to draw
	 */
	@Override
	protected void onDraw(final Canvas canvas) {

		if (pageCount == 0) {
			return;		
		}

		float cy = getHeight() / 2f;
		// Centres the row: a 300 px view with 100 px of content starts at 100, and the first dot's
		// centre sits one radius further right.
		float leftStart = (getWidth() - getContentWidth()) / 2f;
		float cx = leftStart + dotRadius;
		

		for (int x = 0; x < pageCount; x++) {
			if (x == currentPage) {
				canvas.drawCircle(cx, cy, dotRadius, activePaint);
			} else {
				canvas.drawCircle(cx, cy, dotRadius, inactivePaint);
			}
			// Steps one diameter plus one gap to the next centre.
			cx += dotRadius * 2 + dotSpacing;
			
		}
	}

}
