/*
 * Shows a rating prompt with no title that cannot be cancelled, sized from the screen. onAttach
 * stores the activity as host. onCreateView derives the size from display metrics and orientation,
 * scales text to the height, and wires the rate and later buttons to listeners that share this
 * fragment and the app's private preferences.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.qualavan.android.apps.fashion.stylewetter.activities.MainActivity;
import de.qualavan.android.ads.AppConstants;
import de.qualavan.android.ads.util.display.DrawableUtils;
import de.qualavan.android.drawing.shapes.BubbleDrawable;

public class RatingDialogFragment extends DialogFragment {
	public static final String TAG = "RatingDialog";
	/**
	 * Fractions of the screen: landscape takes a narrower, taller share, while portrait takes
	 * nearly the full width but under half the height.
	 */
	private final static float LANDSCAPE_WIDTH_RATIO = 0.6f;
	private final static float LANDSCAPE_HEIGHT_RATIO = 0.7f;
	private final static float PORTRAIT_WIDTH_RATIO = 0.95f;
	private final static float PORTRAIT_HEIGHT_RATIO = 0.4f;

	/**
	 * Package-visible so RatePromptClickListener can start the store activity through it; assigned
	 * in onAttach.
	 */
	FragmentHost host;
	private int width;
	private int height;
	private DisplayMetrics metrics;
	private int textSize = 25;

	/**
	 * Walks the view tree depth first. A Button is also a TextView, so buttons inside the
	 * container get this size and colour too.
	 */
	private void applyTextSize(ViewGroup v, int textSize) {
		for (int i = 0; i < v.getChildCount(); i++) {
			View child = v.getChildAt(i);

			if (child instanceof ViewGroup) {
				applyTextSize((ViewGroup) child, textSize);
			}

			if (child instanceof TextView) {
				styleTextView((TextView) child, textSize, 5);
			}
		}
	}

	private void styleTextView(TextView tv, int textSize, int spacing) {
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// Converts the spacing from dip to pixels with the metrics field, so this only works after
		// onCreateView has set metrics.
		tv.setLineSpacing(DrawableUtils.dipToPx(spacing, metrics), 1f);
		tv.setPaintFlags(Paint.LINEAR_TEXT_FLAG);
		tv.setTextColor(Color.parseColor("#e9ebff"));
		tv.setShadowLayer(1.5f, 0f, 0f, Color.BLACK);
	}

	public RatingDialogFragment() {
		super();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails for activities that do not implement FragmentHost; rethrowing with the
		// activity's name shows which one.
		try {
			host = (FragmentHost) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement IFragmentCallback");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
		// Back presses and outside touches then leave the dialog open, so only the button
		// listeners close it.
		setCancelable(false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Override the dialog to apply custom style
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// A transparent window leaves the BubbleDrawable set on the view as the only visible
		// background.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		metrics = host.getResources().getDisplayMetrics();

		// Example: a 1080x1920 portrait screen gives width 1026 and height 768; a 1920x1080
		// landscape screen gives 1152 and 756.
		if (host.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.width = (int) (metrics.widthPixels * LANDSCAPE_WIDTH_RATIO);
			this.height = (int) (metrics.heightPixels * LANDSCAPE_HEIGHT_RATIO);
		} else{
			this.width = (int) (metrics.widthPixels * PORTRAIT_WIDTH_RATIO);
			this.height = (int) (metrics.heightPixels * PORTRAIT_HEIGHT_RATIO);
		}

		View view = inflater.inflate(R.layout.fragment_rating, container, true);

		view.setMinimumWidth(width);
		view.setMinimumHeight(height);

		MainActivity.setBackgroundCompat(view, new BubbleDrawable(host.getActivity()));

		LinearLayout ratingContainer = (LinearLayout) view.findViewById(R.id.rating_container);

		// text size is a tenth of the dialog height
		textSize = (int) (height * 0.1);

		applyTextSize(ratingContainer, textSize);

		// The prompt text spans the container's inner width, which is the dialog width minus the
		// container's left and right padding.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - ratingContainer.getPaddingLeft() - ratingContainer.getPaddingRight(), LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView promptText = (TextView) view.findViewById(R.id.rating_text);
		promptText.setLayoutParams(params);

		SharedPreferences prefs = host.getActivity().getSharedPreferences(
				AppConstants.PREFS_NAME,
				Context.MODE_PRIVATE);

		// Each button gets half of that inner width, so the two buttons share one row.
		params = new LinearLayout.LayoutParams((width - ratingContainer.getPaddingLeft() - ratingContainer.getPaddingRight()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);

		Button rateButton = (Button) view.findViewById(R.id.rating_button_right);
		rateButton.setOnClickListener(new RatePromptClickListener(this, prefs));

		Button laterButton = (Button) view.findViewById(R.id.rating_button_left);
		laterButton.setOnClickListener(new LaterPromptClickListener(this, prefs));

		// The black text, the half-width params and the styleButton calls apply only when
		// supportsHoneycomb is true.
		if (MainActivity.supportsHoneycomb()) {
			if (rateButton != null) {
				rateButton.setTextColor(Color.BLACK);
				rateButton.setLayoutParams(params);

				MainActivity.styleButton(rateButton, host.getResources());
			}

			if (laterButton != null) {
				laterButton.setTextColor(Color.BLACK);
				laterButton.setLayoutParams(params);

				MainActivity.styleButtonAlt(laterButton, host.getResources());
			}
		}

		return view;
	}
}
