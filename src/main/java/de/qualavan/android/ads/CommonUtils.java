package de.qualavan.android.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import de.qualavan.android.ads.banner.AdManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Globals...
 */
public class CommonUtils {
	
	protected CommonUtils() { }
	
	protected static AdManager sAdManager;
	public static final String TAG = "Globals";
	public static final boolean VERBOSE_LOGGING = false;
	/**
	 * These are not final, so callers can change the threshold and the prompt limit at runtime.
	 */
	public static int RATING_TRIGGER_THRESHOLD = 10;
	public static int MAX_RATING_PROMPTS = 3;
	
	/**
	 * Singleton Getter
	 * 
	 * @return the shared AdManager instance
	 */
	public static AdManager getAdManager() {
		// Created lazily on first call. There is no locking, so concurrent first calls can each
		// create an instance.
		if (sAdManager == null)
			sAdManager = new AdManager();
		return sAdManager;
	}
	
	/**
	 * Encodes a given string as a search query. 
	 * E.g use of the '+'-character instead of the URL encoded space (i.e. %20)
	 * 
	 * @param query The query to encode
	 * @return The encoded query.
	 */
	public static String encodeSearchQuery(final String query) {
		// A limit of 2 splits only at the first space. E.g. "Red Summer Dress" gives "red" and
		// "summer dress". URLEncoder turns the inner space into '+', giving "red+summer+dress". An
		// empty query yields "".
		String[] terms = query.split(" ", 2);
		StringBuilder builder = new StringBuilder();
		try {
			for(int i = 0; i < terms.length; i++) {
				builder.append(URLEncoder.encode(terms[i].toLowerCase(), "utf-8"));
				if (i < (terms.length - 1))
					builder.append("+");
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java runtime must support, so this branch is not expected
			// to run.
			Log.e(TAG, "error occured", e);
		} 
		return builder.toString();
	}
	
	/**
	 * Hides the soft keyboard for a the given activity.
	 * 
	 * @param activity The activity where the keyboard shall be hidden
	 */
	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// Without a focused view there is no window token, so nothing is hidden.
		if (view != null) {
			InputMethodManager manager = (InputMethodManager)activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	/**
	 * Declining increments the prompt count and resets the trigger to 0. The next prompt then
	 * needs RATING_TRIGGER_THRESHOLD new triggers.
	 */
	public static void setRatingState(SharedPreferences prefs, final boolean ratingTaken) {
		SharedPreferences.Editor editor = prefs.edit();
		if (ratingTaken) {
			editor.putBoolean(AppConstants.RATING_KEY, true);
		} else {
			editor.putBoolean(AppConstants.RATING_KEY, false);
			// Increase the trigger cooldown counter
			int ratingTrigger = prefs.getInt(AppConstants.RATING_TRIGGER_COUNT_KEY, 0);
			editor.putInt(AppConstants.RATING_TRIGGER_COUNT_KEY, ratingTrigger + 1);
			editor.putInt(AppConstants.RATING_TRIGGER_KEY, 0);
		}
		// commit writes synchronously and blocks the calling thread.
		editor.commit();
	}
	
	/**
	 * True if Rating not asked yet, prompt limit not reached and Game-specific trigger count exceeded
	 */
	public static boolean shouldShowRatingPrompt(SharedPreferences prefs) {
		boolean askedForRating = prefs.getBoolean(AppConstants.RATING_KEY, false);
		int ratingTrigger = prefs.getInt(AppConstants.RATING_TRIGGER_KEY, 0);
		int ratingTriggerCount = prefs.getInt(AppConstants.RATING_TRIGGER_COUNT_KEY, 0);
		
		// With the defaults 10 and 3, a trigger of 10 and a count of 2 shows the prompt. Once the
		// count reaches 3, it never shows again.
		return (!askedForRating &&
				ratingTriggerCount < MAX_RATING_PROMPTS &&
				ratingTrigger >= RATING_TRIGGER_THRESHOLD);
	}
	
	public static boolean isOtherAppInForeground(Context ctx) {
		List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		// Only the topmost task is checked.
		if (tasks.isEmpty())
			return false;
		ActivityManager.RunningTaskInfo task = tasks.get(0);
		if (!task.topActivity.getPackageName().equals(ctx.getPackageName()))
			return true;
		
		return false;
	}
	
	public static boolean isFacebookInstalled(final Context ctx) {
		boolean appInstalled = false;
		try {
			// This throws when the package is absent. Any exception is treated as not installed.
			ctx.getPackageManager().getApplicationInfo(
					"com.facebook.katana", 0);
			appInstalled = true;
		} catch (Exception e) {
			// no such package
		}
		return appInstalled;
	}
	
	public static String getAppPackageName(final Context ctx) {
		return ctx.getApplicationContext().getApplicationInfo().packageName;
	}
}
