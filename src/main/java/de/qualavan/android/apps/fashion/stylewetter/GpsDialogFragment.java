/*
 * Shows a fixed-size prompt dialog that the user cannot cancel, with two buttons: the right one
 * opens the system location settings through LocationSettingsListener, and the left one goes to
 * DismissPromptClickListener together with the app's shared preferences. onAttach must run first,
 * because it stores the host activity as a FragmentHost, and every later step reads resources and
 * the activity from it. onCreateView picks a fraction of the screen by orientation. From that
 * height it derives the text size, and from that width the widths of the message and the buttons,
 * so changing one ratio rescales the whole layout.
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

import de.qualavan.android.ads.AppConstants;
import de.qualavan.android.ads.util.display.DrawableUtils;
import de.qualavan.android.drawing.shapes.BubbleDrawable;
import de.qualavan.android.apps.fashion.stylewetter.activities.MainActivity;

public class GpsDialogFragment extends DialogFragment {

  public static final String TAG = "GpsDialog";

  /**
   * Landscape takes 60% of the screen width and 70% of its height, and portrait takes 95% and 40%.
   * On a 1080x1920 portrait screen the content is therefore at least 1026x768 px.
   */
  private static final float LANDSCAPE_WIDTH_RATIO = 0.6f;

  private static final float LANDSCAPE_HEIGHT_RATIO = 0.7f;

  private static final float PORTRAIT_WIDTH_RATIO = 0.95f;
  
  private static final float PORTRAIT_HEIGHT_RATIO = 0.4f;
  
  
    
  private DisplayMetrics displayMetrics;

  /**
   * Package-private so LocationSettingsListener can reach the host activity through the dialog; it
   * is null until onAttach runs.
   */
  FragmentHost callback;

  private int dialogWidth;

  private int dialogHeight;

  /**
   * Starts at 25, but onCreateView replaces it with a tenth of the dialog height before any text
   * is styled.
   */
  private int textSize=25;


  /**
   * Walks the view tree depth first and styles every TextView it finds, Buttons included since
   * they extend TextView; nested groups are handled by recursion.
   */
  private void applyTextSize(ViewGroup pContainer, int pSize) {
    for(int i=0; i<pContainer.getChildCount(); i++) {
      View child = pContainer.getChildAt(i);

      if(child instanceof ViewGroup) {
        applyTextSize((ViewGroup)child, pSize);
      } 
      if(child instanceof TextView) {
        styleText((TextView)child, pSize, 5);
      }
    }
    

  }

  private void styleText(TextView pTextView, int pSize, int pLinespacing) {
    // Raw pixels, because the size is already derived from screen pixels and must not be scaled
    // again by density.
    pTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pSize);
    pTextView.setLineSpacing(DrawableUtils.dipToPx(pLinespacing, displayMetrics), 1.0f);
    // setPaintFlags replaces all existing flags, so only LINEAR_TEXT_FLAG stays set.
    pTextView.setPaintFlags(Paint.LINEAR_TEXT_FLAG);
    pTextView.setTextColor(Color.parseColor("#e9ebff"));
    pTextView.setShadowLayer(1.5f, 0, 0, Color.BLACK);
  }
  
  /** @see android.support.v4.app.Fragment#onAttach(android.app.Activity) **/
  @Override
  public void onAttach(final Activity pActivity) {
    super.onAttach(pActivity);

    try {
      // A host that is not a FragmentHost fails here at attach time, before onCreateView would use
      // callback.
      callback = (FragmentHost)pActivity;
    } catch (final ClassCastException e) {
      throw new ClassCastException(pActivity.toString() + " must implement IFragmentCallback");
    }
  }

  /** @see android.support.v4.app.Fragment#onCreate(android.os.Bundle) **/
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    // Back presses and touches outside the window do not close the dialog.
    setCancelable(false);
  }

  @Override
  public Dialog onCreateDialog(Bundle pSavedInstanceState) {
    Dialog dialog = super.onCreateDialog(pSavedInstanceState);

    // A transparent window lets the BubbleDrawable set on the content in onCreateView show as the
    // visible shape.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return dialog;
  }

  /** @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle) **/
  @Override
  public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
    displayMetrics = callback.getResources().getDisplayMetrics();
    
    if (callback.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      dialogWidth = (int) (displayMetrics.widthPixels * LANDSCAPE_WIDTH_RATIO);
      dialogHeight = (int) (displayMetrics.heightPixels * LANDSCAPE_HEIGHT_RATIO);
    }
    else {
      dialogWidth = (int) (displayMetrics.widthPixels * PORTRAIT_WIDTH_RATIO);
      dialogHeight = (int) (displayMetrics.heightPixels * PORTRAIT_HEIGHT_RATIO);
    }
    
    View view = pInflater.inflate(R.layout.fragment_gps, pContainer, true);
    view.setMinimumWidth(dialogWidth);
    view.setMinimumHeight(dialogHeight);
    MainActivity.setBackgroundCompat(view, new BubbleDrawable(callback.getActivity()));
    
    LinearLayout layout = (LinearLayout)view.findViewById(R.id.gps_container);
    // Text height is a tenth of the dialog height: a 768 px portrait dialog gives 76 px text.
    textSize=(int)(dialogHeight *0.1);
    applyTextSize(layout, textSize);
    // The message spans the inner width, which is the dialog width minus the container's left and
    // right padding.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dialogWidth - layout.getPaddingLeft()-layout.getPaddingRight(),  ViewGroup.LayoutParams.WRAP_CONTENT);
    TextView text = (TextView)view.findViewById(R.id.gps_text);
    text.setLayoutParams(params);
    
    
    SharedPreferences sharedpreferences = callback.getActivity().getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    // Each button gets half of the inner width so that both fit on one row; 1026 px with 20 px
    // padding per side gives 493 px each.
    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((dialogWidth - layout.getPaddingLeft()-layout.getPaddingRight())/2,  ViewGroup.LayoutParams.WRAP_CONTENT);
   
    Button button = (Button)view.findViewById(R.id.gps_button_right);
    button.setOnClickListener(new LocationSettingsListener(this));
    Button button2 = (Button)view.findViewById(R.id.gps_button_left);
    button2.setOnClickListener(new DismissPromptClickListener(this, sharedpreferences));
    if(MainActivity.supportsHoneycomb()) {
      if(button!=null) {
        // Black overrides the light colour that applyTextSize gave the buttons earlier, but only
        // when supportsHoneycomb is true.
        button.setTextColor(Color.BLACK);
        button.setLayoutParams(params2);
        MainActivity.styleButton(button, callback.getResources());
      }
      
      if(button2!=null) {
        button2.setTextColor(Color.BLACK);
        button2.setLayoutParams(params2);
        MainActivity.styleButtonAlt(button2, callback.getResources());
      }
    }
    
    return view;
  }




}
