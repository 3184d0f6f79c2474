/*
 * Static keys and codes: PREFS_NAME names the private preferences file that AdManager opens, and
 * the rating and ad-click keys name entries that CommonUtils and AdManager read and write.
 */
package de.qualavan.android.ads;

/**
 * Collection of static identifiers
 */
public class AppConstants {
	
	private AppConstants() { }
	
	public static final String PREFS_NAME = "de.qualavan.android.libs.sharedpreferences";

	public static final String ASK_PLAYER_NAME_KEY = "de.qualavan.android.libs.askforplayername";

	public static final String PLAYER_NAME_KEY = "de.qualavan.android.libs.spplayername";
	
	public static final String PLAYER_ID_KEY = "de.qualavan.android.libs.spplayerid";
	
	public static final String PLAYER_LEVEL_KEY = "de.qualavan.android.libs.spplayerlevel";
	
	public static final String SCORE_KEY = "de.qualavan.android.libs.spscore";

	public static final String SCORE_ALT_KEY = "de.qualavan.android.libs.spscore";
	
	public static final String RATING_KEY = "de.qualavan.android.libs.rating";
	
	public static final String RATING_TRIGGER_KEY = "de.qualavan.android.libs.ratingtrigger";
	
	/**
	 * setRatingState(false) adds one each time, and prompts stop once it reaches
	 * MAX_RATING_PROMPTS (3).
	 */
	public static final String RATING_TRIGGER_COUNT_KEY = "de.qualavan.android.libs.ratingtriggercount";	
	
	/**
	 * Milliseconds; AdManager.start loads network ads only after this value plus five minutes has
	 * passed, so the default 0 never blocks them.
	 */
	public static final String AD_CLICKED_TIMESTAMP_KEY = "de.qualavan.android.libs.adclickedtimestamp";	
	
	public static final String USER_TRACKING_KEY = "de.qualavan.android.libs.usertracking";	
	
	static final String MARKET_URL_PREFIX = "market://details?id=";
	
	public static final int REQUEST_CODE_FIRST = 1000;
	
	public static final int REQUEST_CODE_SECOND = 1001;
}
