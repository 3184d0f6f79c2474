/*
 * The main screen is a layout-based AndEngine activity. Its header scene shows the current
 * weather, beside a swipeable pager of suggestion images, a styled accessory image and an ad
 * banner. Fixes from the GPS and network providers go to requestWeather, which runs one
 * WeatherRequestTask at a time. onWeatherDataReceived handles at most one result per minute: it
 * picks the icon, images and background, updates the header scene and the pager, and saves the
 * data so onResume can restore it. onSetContentView must look up the views before onResume uses
 * them; onResume starts location listening and ads, and onPause stops both.
 */
package de.qualavan.android.apps.fashion.stylewetter.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import de.qualavan.android.ads.AppConstants;
import de.qualavan.android.ads.CommonUtils;
import de.qualavan.android.ads.banner.AdListener2;
import de.qualavan.android.ads.banner.AdManager;
import de.qualavan.android.ads.banner.AdNetwork;
import de.qualavan.android.ads.util.display.DrawableUtils;
import de.qualavan.android.apps.fashion.stylewetter.GpsDialogFragment;
import de.qualavan.android.apps.fashion.stylewetter.HorizontalPager;
import de.qualavan.android.apps.fashion.stylewetter.PageIndicator;
import de.qualavan.android.apps.fashion.stylewetter.R;
import de.qualavan.android.apps.fashion.stylewetter.OnPageChangeListener;
import de.qualavan.android.apps.fashion.stylewetter.RatingDialogFragment;
import de.qualavan.android.apps.fashion.stylewetter.FragmentHost;
import de.qualavan.android.apps.fashion.stylewetter.WeatherData;
import de.qualavan.android.apps.fashion.stylewetter.WeatherData.Condition;
import de.qualavan.android.apps.fashion.stylewetter.WeatherIconPicker;
import de.qualavan.android.apps.fashion.stylewetter.WeatherStorage;
import de.qualavan.android.apps.fashion.stylewetter.scene.BackgroundType;
import de.qualavan.android.apps.fashion.stylewetter.scene.HeaderScene;
import de.qualavan.android.apps.fashion.stylewetter.scene.ResourceManager;
import de.qualavan.android.apps.fashion.stylewetter.task.WeatherRequestTask;
import de.qualavan.android.apps.fashion.stylewetter.task.WeatherTaskListener;
import de.qualavan.android.engine.SceneManager;

import java.util.Calendar;

import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * The activity is itself the location listener, the weather task listener, the fragment host and
 * the ad listener, so it passes `this` to each of those sources.
 */
public class MainActivity extends LayoutGameActivity implements LocationListener,
                            WeatherTaskListener, FragmentHost, AdListener2 {

    /////////////////////////////////////
    //general constants
    /////////////////////////////////////
    private final static String TAG = "MainActivity";
    /*
     * Minimum interval between location updates.
     */
    private static final long LOCATION_INTERVAL_MS = 1000 * 60 * 30;

    /**
     * Indexed by the LocationProvider status codes OUT_OF_SERVICE (0), TEMPORARILY_UNAVAILABLE (1)
     * and AVAILABLE (2).
     */
    private static final String[] PROVIDER_STATUS_NAMES = {
            "Out of Service",
            "Temporarily Unavailable",
            "Available"
    };
    /*
     * Minimum time between two processed weather updates.
     */
    private static final long WEATHER_REFRESH_MS = 1000 * 60;

    /////////////////////////////////////
    //member
    /////////////////////////////////////
    //requestcode to start gps settings. is used to identify call in callback
    public static final int REQUEST_GPS_SETTINGS = 1;

    //the engine used by the andengine framework
    private Engine engine;

    //the gps location listener manager
    private LocationManager locationManager;
    //an alert dialog that we can dismiss if needed
    private AlertDialog gpsAlert;
    private AlertDialog ratingAlert;
    //task to retrieve the current weather data
    private WeatherRequestTask weatherTask;
    //timestamp of last weather data
    private long lastWeatherTime;

    //views holding some of the gui elements
    private TextView outputView;
    /**
     * Square accessory image, restyled by styleAccessory on resume and on each weather update that
     * gets processed.
     */
    private ImageView accessoryView;
    private ImageView facebookView;

    //the pager slider where the suggestions are shown as image files
    HorizontalPager pager;
    //the list of file ids that will be shown in the pager
    int[] pageImages;
    //the total number of pages the indicator will show
    PageIndicator pageIndicator;
    //time of day the screen should show
    private TimeOfDay timeOfDay;
    //specify the area that we want to show on the screen and calculate the area of the scene to scale accordingly
    private int cameraWidth;
    private int cameraHeight;
    //the camera used by andengine framework
    private Camera camera;
    //the panel listener that controls the image suggestion included in the pager
    private final OnPageChangeListener pagerListener = new PageWindowUpdater(this);


    /**
     * Style the accessory by setting the drawable, scale the image and resize the container
     *
     * @param resId
     *            Id of image resource
     * @param targetImage
     *            The Image view
     * @param color
     *            The array of colors ( Integer strings [ "#000000", "#000000" ] )
     */
    @SuppressLint("NewApi")
    private void styleAccessory(final int resId, final ImageView targetImage, final String[] color) {

        // Puts a rounded gradient frame with a 10 dp radius behind the icon and sizes the view to
        // a square a quarter of the screen wide. color must hold at least two parseable color
        // strings, or parseColor throws IllegalArgumentException.
        final DisplayMetrics dm = getResources().getDisplayMetrics();

        final int colorGradientStart = Color.parseColor(color[0]);
        final int colorGradientEnd = Color.parseColor(color[1]);
        final int colorBorder = Color.parseColor("#55770c");
        // Example: a screen 1080 px wide gives a 270 by 270 px square.
        final int targetWidth = (int) (dm.widthPixels * 0.25f);
        final int radius = DrawableUtils.dipToPx(10, dm);
        final int padding = DrawableUtils.dipToPx(10, dm);

        setBackgroundCompat(targetImage, DrawableUtils.createShadowDrawable(radius, colorGradientStart,
                colorGradientEnd, colorBorder));
        targetImage.setImageResource(resId);
        targetImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        targetImage.setPadding(padding, padding, padding, padding);
        // The new size is written into the existing params object; accessoryView comes from the
        // inflated layout, so it has params to change.
        final ViewGroup.LayoutParams newLp = targetImage.getLayoutParams();
        newLp.width = targetWidth;
        newLp.height = targetWidth;
    }

    ///////////////////////////////////////
    //[region] components to retrieve weather data and show it on screen
    //////////////////////////////////////

    /**
     * Request the weather for a given location.
     * @param location which is assumed to be current one.
     */
    private void requestWeather(final Location location) {
        // Only one request runs at a time: a location that arrives while the task is pending or
        // running is dropped. A finished AsyncTask can't be executed again, so each request gets a
        // new instance.
        if (weatherTask == null || weatherTask.getStatus() == AsyncTask.Status.FINISHED) {
            weatherTask = new WeatherRequestTask(this);
            weatherTask.execute(location);
        }
    }

    @Override
    public void onWeatherDataReceived(final WeatherData data) {
        // A result is handled only when more than WEATHER_REFRESH_MS has passed since the last
        // handled one. Example: with the last at 1,000,000 ms, a result at 1,050,000 is ignored
        // and one at 1,060,001 is handled. onResume resets lastWeatherTime to 0, so the first
        // result after resuming always passes.
        final long time = System.currentTimeMillis();
        if (time > lastWeatherTime + WEATHER_REFRESH_MS) {
            lastWeatherTime = time;
            EasyTracker.getTracker().sendView("MainActivity received weather data");
            //a sunny night shows the moon
            if (timeOfDay == TimeOfDay.Night && data.getCondition() == Condition.SUNNY) {
                // This changes the passed object itself, so the icon pick, the header scene and
                // the saved copy all see MOON.
                data.setCondition(Condition.MOON);
            }
            final int accessoryId = WeatherIconPicker.getInstance().pickIcon(data);
            final String[] colorArray;
            // Night wins over any condition. Since sunny nights became MOON above, the SUNNY
            // branch only runs by day.
            if (timeOfDay == TimeOfDay.Night) {
                //when night, then all data should show dark background
                HeaderScene.getInstance().updateWeather(data,
                                                                 BackgroundType.DARK_BACKGROUND);
                colorArray = ResourceManager.getInstance().getBackgroundColors(
                                                               BackgroundType.DARK_BACKGROUND);
            } else if (data.getCondition() == Condition.SUNNY) {
                //sunny during day -> blue
                HeaderScene.getInstance().updateWeather(data,
                                                                 BackgroundType.BLUE_BACKGROUND);
                colorArray = ResourceManager.getInstance().getBackgroundColors(
                                                               BackgroundType.BLUE_BACKGROUND);
            } else {
                //anything else is shown in grey
                HeaderScene.getInstance().updateWeather(data,
                                                                 BackgroundType.GREY_BACKGROUND);
                colorArray = ResourceManager.getInstance().getBackgroundColors(
                                                               BackgroundType.GREY_BACKGROUND);
            }
            // pageImages must be assigned before onPageChanged, because PageWindowUpdater reads
            // it. removeAllViews empties the pager so the pages are built again from the new
            // images, and onPageChanged(0) loads pages 0 and 1 and sets the indicator to the first
            // page.
            pageImages = WeatherIconPicker.getInstance().pickImages(data);
            pageIndicator.setPageCount(pageImages.length);
            pager.removeAllViews();
            pagerListener.onPageChanged(0);
            styleAccessory(accessoryId, accessoryView, colorArray);
            // The data and icon are stored so onResume can show them again before a new fix
            // arrives.
            WeatherStorage.saveWeatherData(this, data);
            WeatherStorage.saveAccessoireId(this, accessoryId);

            // count weather updates for the rating trigger
            final SharedPreferences preferences = getSharedPreferences(
                             AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
            // Read, add one and write, starting from 0 when the key is absent. commit writes
            // synchronously on this thread.
            final int ratingTrigger = preferences.getInt(AppConstants.RATING_TRIGGER_KEY, 0);
            preferences.edit().putInt(AppConstants.RATING_TRIGGER_KEY, ratingTrigger + 1)
                             .commit();
        }

    }

    /**
     * A failure changes nothing here: the shown and saved data stay as they were.
     */
    @Override
    public void onWeatherDataFailed() {
        // nothing yet
    }

    ////////////////////////////////////////
    //[End Region]
    ///////////////////////////////////////

    /////////////////////////////////////////
    //[Begin Region] utility methods to simplify drawable usage
    ////////////////////////////////////////

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static void styleButton(final View targetButton, final Resources resources) {
        // Builds a two-state background in the green scheme: the darker gradient when pressed or
        // focused, the lighter one otherwise, both with the same border and a 10 dp radius.
        final int colorGradientStart = Color.parseColor("#bce852");
        final int colorGradientEnd = Color.parseColor("#65871c");
        final int colorGradientStartPressed = Color.parseColor("#9ab853");
        final int colorGradientEndPressed = Color.parseColor("#47630a");
        final int borderColor = Color.parseColor("#55770c");

        // The cast assumes createShadowDrawable returns a LayerDrawable; any other type would
        // throw ClassCastException.
        LayerDrawable shadowDrawable = (LayerDrawable) DrawableUtils.createShadowDrawable(
                                   DrawableUtils.dipToPx(10, resources.getDisplayMetrics()),
                                   colorGradientStart, colorGradientEnd, borderColor);

        LayerDrawable shadowDrawablePressed = (LayerDrawable) DrawableUtils.createShadowDrawable(
                DrawableUtils.dipToPx(10, resources.getDisplayMetrics()), colorGradientStartPressed,
                colorGradientEndPressed, borderColor);

        StateListDrawable drawableSelector = new StateListDrawable();
        drawableSelector.addState(new int[] {
                android.R.attr.state_pressed
        }, shadowDrawablePressed);
        drawableSelector.addState(new int[] {
                android.R.attr.state_focused
        }, shadowDrawablePressed);

        // An empty state set matches every state. StateListDrawable uses the first entry that
        // matches, so this default must be added last or it would hide the pressed and focused
        // entries.
        drawableSelector.addState(new int[] {}, shadowDrawable);
        // setLayerType exists only from API 11, so older versions skip the call.
        if (supportsHoneycomb()) {
            targetButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        setBackgroundCompat(targetButton, drawableSelector);

    }
    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(final View targetView, final Drawable drawable) {
        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable instead. The newer call sits in applyBackground, which keeps its
        // @TargetApi limited to that one method.
        if (supportsJellyBean()) {
            applyBackground(targetView, drawable);
        } else {
            targetView.setBackgroundDrawable(drawable);
        }
    }
    /**
     * Appends the named provider's name on a new line of outputView.
     */
    @SuppressLint("NewApi")
    private void logProvider(final String providerName) {
        final LocationProvider info = locationManager.getProvider(providerName);
        outputView.append("\n" + info.getName());
    }
    /**
     * Writes a location's toString to outputView, or an unknown marker when no fix is given.
     */
    private void logLocation(final Location location) {
        if (location == null) {
            outputView.append("\nLocation[unknown]\n\n");
        } else {
            outputView.append("\n\n" + location.toString());
        }
    }

    /**
     * Built the same way as styleButton but with the grey palette: entries 0 and 1 are the normal
     * gradient, 2 and 3 the pressed one.
     */
    public static void styleButtonAlt(final View targetButton, final Resources resources) {

        // Each of these four getPalette calls builds a new array.
        final int colorGradientStart = getPalette()[0];
        final int colorGradientEnd = getPalette()[1];
        final int colorGradientStartPressed = getPalette()[2];
        final int colorGradientEndPressed = getPalette()[3];
        final int borderColor = Color.parseColor("#55770c");

        LayerDrawable shadowDrawable = (LayerDrawable) DrawableUtils.createShadowDrawable(
                                                         DrawableUtils.dipToPx(10, resources.getDisplayMetrics()),
                                                         colorGradientStart, colorGradientEnd, borderColor);

        LayerDrawable shadowDrawablePressed = (LayerDrawable) DrawableUtils.createShadowDrawable(
                                              DrawableUtils.dipToPx(10, resources.getDisplayMetrics()),
                                              colorGradientStartPressed, colorGradientEndPressed,
                                              borderColor);

        StateListDrawable drawableSelector = new StateListDrawable();
        drawableSelector.addState(new int[] {
                android.R.attr.state_pressed
        }, shadowDrawablePressed);
        drawableSelector.addState(new int[] {
                android.R.attr.state_focused
        }, shadowDrawablePressed);

        drawableSelector.addState(new int[] {}, shadowDrawable);
        if (supportsHoneycomb()) {
            targetButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setBackgroundCompat(targetButton, drawableSelector);

    }
    @TargetApi(16)
    private static void applyBackground(final View targetView, final Drawable drawable) {
        targetView.setBackground(drawable);
    }
    public static int[] getPalette() {
        // The order matters to callers: normal start, normal end, pressed start, pressed end.
        final int[] result = { Color.parseColor("#fefefe"),
                         Color.parseColor("#c2c2c2"), Color.parseColor("#e7e3e3"),
                         Color.parseColor("#c2c2c2") };
        return result;
    }
    /**
     * Guards setBackground, which was added in API 16.
     */
    public static boolean supportsJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }
    /**
     * Guards setLayerType, which was added in API 11.
     */
    public static boolean supportsHoneycomb() {
        return Build.VERSION.SDK_INT >= 11;
    }
    ///////////////////////////////////////////
    //[End region]
    ///////////////////////////////////////////

    //GPS AND LOCATION
    private void cancelWeatherTask() {
        if (weatherTask != null) {
            // cancel(true) also interrupts the worker thread if the task is running; on a finished
            // task it has no effect.
            weatherTask.cancel(true);
        }
    }

    private void startLocationUpdates() {
        // Each enabled provider is registered with this same listener, using a 30 minute
        // (1,800,000 ms) minimum interval and a 5000 m minimum distance. Fixes from either
        // provider then reach onLocationChanged.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_INTERVAL_MS, 5000.0f, this);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL_MS,
                    5000.0f, this);
        }
    }

    private void stopLocationUpdates() {
        if (locationManager != null) {
            // One removeUpdates call drops every registration made with this listener, for both
            // providers.
            locationManager.removeUpdates(this);
        }
    }
    @Override
    public void onLocationChanged(final Location location) {
        // Every fix goes through requestWeather, which drops it if a request is already running.
        requestWeather(location);
    }

    /**
     * Day or night related to user's present time.
     *
     * @return Day from 6 to 18 o'clock, Night otherwise
     */
    private TimeOfDay currentTimeOfDay() {
        // Hours 6 through 18 inclusive count as Day. So 18:59 is Day, while 19:00 and 5:59 are
        // Night.
        TimeOfDay result = TimeOfDay.Night;
        final Calendar calendar = Calendar.getInstance();
        final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (currentHour >= 6 && currentHour <= 18) {
            result = TimeOfDay.Day;
        } else {
            result = TimeOfDay.Night;
        }
        return result;

    }

    /**
     * Provider changes aren't handled while the screen runs; whether providers are on is checked
     * only in refreshLocationListening.
     */
    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {
    }
    @Override
    public void onProviderDisabled(final String provider) {
    }
    @Override
    public void onProviderEnabled(final String provider) {
    }
    /**
     *
     * Android life cycle related methods and internal app control
     *
     */

    @Override
    protected void onSetContentView() {
        // Runs once the layout is set, so these findViewById lookups find the views. onResume and
        // the weather callbacks use the fields assigned here.
        super.onSetContentView();
        // Paired with activityStop in onDestroy.
        EasyTracker.getInstance().activityStart(this);
        EasyTracker.getTracker().sendView("MainActivity");

        //set up ads
        CommonUtils.getAdManager().setPublisherId("YOUR_AD_ID");

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        outputView = (TextView) findViewById(R.id.output);
        accessoryView = (ImageView) findViewById(R.id.accessoire);
        facebookView = (ImageView) findViewById(R.id.facebook);
        pager = (HorizontalPager) findViewById(R.id.horizontalpager);
        // The listener was created with this activity and reads pager, pageImages and
        // pageIndicator back through it.
        pager.setOnPageChangeListener(pagerListener);
        pageIndicator = (PageIndicator) findViewById(R.id.pageIndicator);
        facebookView.setOnClickListener(new FacebookClickListener(MainActivity.this));
    }

    @Override
    public void onBackPressed() {

        // Stops any request still in flight before the activity is left.
        cancelWeatherTask();
        super.onBackPressed();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }
    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.game_rendersurfaceview;
    }
    @Override
    public EngineOptions onCreateEngineOptions() {

        // The scene is 640 by 220 units; the ratio policy keeps that aspect of about 2.9 to 1 and
        // scales it to fit the surface.
        cameraWidth = 640;
        cameraHeight = 220;
        camera = new Camera(0, 0, cameraWidth, cameraHeight);
        // The first argument asks for fullscreen.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR,
                new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);

        return engineOptions;
    }
    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        // Runs the update loop in fixed steps of 1/60 s, whatever the frame rate.
        engine = new FixedStepEngine(pEngineOptions, 60);
        return engine;
    }

    @Override
    public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) {
        // Needs the engine and camera made in the two earlier engine callbacks; the engine calls
        // them in that order before this one.
        ResourceManager.getInstance().setup(engine, camera, this, camera.getWidth(),
                camera.getHeight());
        SceneManager.getInstance().setEngine(engine);
        // The engine waits for this callback before it moves on to onCreateScene.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) {
        // The HeaderScene singleton is both the scene created here and the one shown in
        // onPopulateScene.
        pOnCreateSceneCallback.onCreateSceneFinished(HeaderScene.getInstance());
    }

    @Override
    public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) {
        SceneManager.getInstance().showScene(HeaderScene.getInstance());
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onResume() {
        // Restores the last saved weather into the pager and the accessory before any new fix
        // arrives. The accessory takes the SW_BACKGROUND colours here, not ones based on the
        // weather.
        final WeatherData weatherData = WeatherStorage.loadWeatherData(this);
        pageImages = WeatherIconPicker.getInstance().pickImages(weatherData);
        pageIndicator.setPageCount(pageImages.length);
        pagerListener.onPageChanged(0);
        final int accessoryId = WeatherStorage.loadAccessoireId(this);
        final String[] colorArray = ResourceManager.getInstance().getBackgroundColors(
                                         BackgroundType.SW_BACKGROUND);
        styleAccessory(accessoryId, accessoryView, colorArray);
        //returning from other activity or app - reset location checking if provider now is disabled
        refreshLocationListening();
        // Reset so the first weather result after resuming gets past the one-minute throttle.
        lastWeatherTime = 0;

        if (CommonUtils.shouldShowRatingPrompt(getSharedPreferences(
                AppConstants.PREFS_NAME, MODE_PRIVATE))) {
            // Any earlier rating dialog is removed in the same transaction, so only one is shown.
            // Adding to the back stack lets Back dismiss it by popping the transaction.
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            final Fragment prev = getSupportFragmentManager().findFragmentByTag(RatingDialogFragment.TAG);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            new RatingDialogFragment().show(ft, RatingDialogFragment.TAG);
        }

        CommonUtils.getAdManager().resume(this);

        //remove an old banner view and load the banner again
        try{
            // A banner left from an earlier load is removed before start, so the container never
            // holds two.
            ViewGroup mAdHolderlayout = (ViewGroup) findViewById(R.id.AdContainer);

            final View addView = mAdHolderlayout.findViewById(AdManager.AD_VIEW_ID);
            if(addView != null){
                mAdHolderlayout.removeView(addView);
            }
            CommonUtils.getAdManager().start(this,false);
        }catch(Exception ex){
            //pass it
        }

        super.onResume();
    }
    /**
     * check for location tracking - provider activated?
     * if so, start location updates, otherwise present a dialog for actions to enable providers.
     */
    public void refreshLocationListening() {
        // timeOfDay is only set here, so it changes on resume or after returning from location
        // settings, not while the screen stays open.
        timeOfDay = currentTimeOfDay();
        // The settings dialog appears only when GPS and network are both off; one enabled provider
        // is enough to start updates.
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            //dont start gps updates and show alert instead
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            final Fragment prev = getSupportFragmentManager().findFragmentByTag(GpsDialogFragment.TAG);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            new GpsDialogFragment().show(ft, GpsDialogFragment.TAG);
        } else {
            //start location updates
            startLocationUpdates();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
        try{
            ViewGroup mAdHolderlayout = (ViewGroup) findViewById(R.id.AdContainer);

            // The banner is dropped on pause, and onResume loads a new one.
            mAdHolderlayout.removeView(mAdHolderlayout.findViewById(AdManager.AD_VIEW_ID));
        }catch(Exception ex){
            //pass it
        }
        //pause ads...
        CommonUtils.getAdManager().pause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasyTracker.getInstance().activityStop(this);
        System.exit(0);
    }

    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();
        // Once the engine resumes, the resource setup from onCreateResources is run again and the
        // header scene is reset.
        ResourceManager.getInstance().setup(engine, camera, this, camera.getWidth(),
                camera.getHeight());
        SceneManager.getInstance().setEngine(engine);
        HeaderScene.getInstance().reset();
    }
    /**
     * if returning from gps settings, check if provider are active
     */

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_CANCELED for the settings request re-checks the providers.
        if (requestCode == REQUEST_GPS_SETTINGS && resultCode == RESULT_CANCELED) {
            refreshLocationListening();
        }
    }

    @Override
    public void onAdLoaded(final View adView, final AdNetwork pAdNetwork) {
        try{
            final ViewGroup vg = (ViewGroup) findViewById(R.id.AdContainer);
            // Any view with the same id is removed first. The new banner then goes into the first
            // child position of the container.
            vg.removeView(vg.findViewById(adView.getId()));
            vg.addView(adView,0);
        }catch(final Exception ex){
        }

    }
    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdFailed() {
    }
    public Resources getHostResources() {
        return getResources();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
